package com.cysavan.starfall;

import java.util.Random;

public class RandomUtil {
    private static RandomUtil instance = null;
    private Random random;

    private RandomUtil() {
        // Ensures the GameConfig singleton exists; the result is unused.
        GameConfig.getInstance();
        random = new Random();
    }

    /**
     * Synchronized lazy creation gives one instance, and one shared Random, for the whole process.
     */
    public static synchronized RandomUtil getInstance() {
        if (instance == null) {
            instance = new RandomUtil();
        }
        return instance;
    }


    /**
     * Create a sprite that prepares the GL state before each draw
     */
    d.a.c.g.a_2 createSprite(int x, int y, org.andengine.opengl.c.j.c_2 region, org.andengine.opengl.d.e vbom) {
        return new d.a.c.g.a_2(x, y, region, vbom) {
            @Override
            protected void f0(final org.andengine.opengl.util.c_2 pGLState, final d.a.b.b.a_2 pCamera) {
               // pGLState.l() runs before every draw of the returned sprite.
               pGLState.l();
                super.f0(pGLState, pCamera);
            }
        };
    }

    /**
     * Generate random float in range
     *
     * @param rangeMin lower bound
     * @param rangeMax upper bound
     * @return random value between rangeMin and rangeMax
     */
    public float randomFloat(float rangeMin, float rangeMax) {
        // nextFloat is in [0,1), so the upper bound is excluded. Reversed bounds also work, as in
        // (-200, -1200).
        return rangeMin + (rangeMax - rangeMin) * random.nextFloat();
    }

    /**
     * Generate randomly -1 or 1 sign
     *
     * @return -1 or 1
     */
    public int randomSign() {
        // Yields 0 or 1 with even odds; 0 becomes -1.
        int randomInt = random.nextInt(2);
        if (randomInt == 0)
            randomInt = -1;
        return randomInt;
    }

    public void log(String data) {
    }


}
