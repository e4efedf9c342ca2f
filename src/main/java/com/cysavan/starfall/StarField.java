package com.cysavan.starfall;

/**
 * Stars field entity. Render single twinkles and shooting stars.
 */
public class StarField {
    /**
     * Fixed at 20 entries. config.starCount indexes this array in update and reset, so it must
     * stay within 0..20.
     */
    private ShootingStar shootingStars[];
    private GameConfig config = GameConfig.getInstance();

    private Twinkle twinkles[];


    /**
     * Represent star position and state
     */
    private class Twinkle {
        float scale;
        float alpha;
        float fadeSpeed;
        int fadeDirection;
        float brightness;
        d.a.c.g.a_2 sprite;
    }

    /**
     * Represent shooting star position, state and animation
     */
    private class ShootingStar {
        float speed;
        d.a.c.g.a_2 sprite;
        d.a.c.g.a_2 trailSprite;

        public void reset() {
            // move head top coordinates up outside of the screen
            if (sprite.J() > 2500) {
                float posY = -100;
                float posX = RandomUtil.getInstance().randomFloat(-config.offsetX, -config.offsetX + config.width);
                sprite.j0(posX, posY);
            }
            // pick a random size for star and comet tail
            float scale = RandomUtil.getInstance().randomFloat(60.0f, 150.0f);
            sprite.y0(scale, scale);
            trailSprite.y0(scale * 0.19f, 467.0f);
            // center tail head centrally to star
            float centerX = sprite.A() + sprite.u0() / 2.0f - trailSprite.u0() / 2.0f;
            // This 467 must match the second argument passed to trailSprite.y0 above; change both
            // together.
            float centerY = sprite.J() + sprite.t0() / 2.0f - 467.0f;
            trailSprite.j0(centerX, centerY);
            // speed grows with star size and configured speed
            speed = scale * (config.starsSpeed * 1.2f);
        }
    }




    /**
     * Create new StarField and scene objects with twinkle stars and shooting stars
     *
     * @param layer scene layer which will be filled with star field objects
     * @param vbom  buffer manager for shooting stars and tails
     */
    public StarField(d.a.c.a_2 layer, org.andengine.opengl.d.e vbom) {
        twinkles = new Twinkle[10];
        for (int a = 0; a < 10; a++) {
            twinkles[a] = new Twinkle();

            twinkles[a].sprite = new d.a.c.g.a_2(0.0f, 0.0f, GameConfig.getInstance().starRegions1.get(2), vbom);
            twinkles[a].sprite.l0(twinkles[a].sprite.u0() / 2, twinkles[a].sprite.t0() * 0.47f);
            twinkles[a].scale = RandomUtil.getInstance().randomFloat(1.0f, 1.5f);
            twinkles[a].alpha = RandomUtil.getInstance().randomFloat(0.5f, 1.0f);
            twinkles[a].fadeSpeed = RandomUtil.getInstance().randomFloat(0.6f, 1.0f);
            twinkles[a].fadeDirection = RandomUtil.getInstance().randomSign();
            twinkles[a].sprite.k0(twinkles[a].scale);
            layer.R(twinkles[a].sprite);
        }


        twinkles[0].sprite.j0(100, 475);
        twinkles[1].sprite.j0(265, 312);
        twinkles[2].sprite.j0(290, 590);
        twinkles[3].sprite.j0(420, 120);
        twinkles[4].sprite.j0(400, 530);
        twinkles[5].sprite.j0(500, 400);
        twinkles[6].sprite.j0(550, 250);
        twinkles[7].sprite.j0(700, 184);
        twinkles[8].sprite.j0(800, 610);
        twinkles[9].sprite.j0(940, 438);

        // Capacity 40 holds exactly 20 stars times two sprites (head and trail). More stars need a
        // larger batch.
        d.a.c.g.b.c_2 particleSystemBatched = new d.a.c.g.b.c_2(GameConfig.getInstance().starRegions1.get(0).e(), 40, vbom);
        layer.R(particleSystemBatched);

        shootingStars = new ShootingStar[20];
        for (int i = 0; i < 20; i++) {
            shootingStars[i] = new ShootingStar();

            shootingStars[i].trailSprite = new d.a.c.g.a_2(0.0f, 0.0f, GameConfig.getInstance().starRegions1.get(3), vbom);
            particleSystemBatched.E0(shootingStars[i].trailSprite);

            shootingStars[i].sprite = new d.a.c.g.a_2(0.0f, 0.0f, GameConfig.getInstance().starRegions1.get(2), vbom);
            particleSystemBatched.E0(shootingStars[i].sprite);


            float posX = RandomUtil.getInstance().randomFloat(100.0f, 900.0f);
            // The bounds are reversed, so the result lies between -1200 and -200.
            float posY = RandomUtil.getInstance().randomFloat(-200.0f, -1200.0f);

            shootingStars[i].sprite.j0(posX, posY);
            shootingStars[i].reset();
        }
    }

    /**
     * Move shooting star to next position and adjust tail visibility
     *
     * @param star     shooting star instance holding sprite objects
     * @param timeStep time from last animation
     */
    private void updateShootingStar(ShootingStar star, float timeStep) {
        // move head sprite to next position
        star.sprite.j0(star.sprite.A(), star.sprite.J() + star.speed * timeStep);
        // move tail sprite to next position, but more slowly
        star.trailSprite.j0(star.trailSprite.A(), star.trailSprite.J() + star.speed * timeStep * 0.5f);
        // stretch the tail as the star falls
        star.trailSprite.y0(star.trailSprite.u0(), star.trailSprite.t0() + timeStep * star.speed * 0.5f);
        // reset shooting star in case it's out of screen bounds
        if (star.sprite.J() > 2500)
            star.reset();
    }

    /**
     * Reset all shooting stars and show only the configured number of them
     */
    public void reset() {
        for (int i = 0; i < 20; i++) {
            // All 20 stars are hidden and re-placed first, then only the first starCount are
            // shown. The rest stay hidden and are never updated.
            shootingStars[i].sprite.m0(false);
            shootingStars[i].trailSprite.m0(false);
            shootingStars[i].reset();
        }
        // A starCount of zero or below leaves every shooting star hidden.
        if (config.starCount > 0)
            for (int i = 0; i < config.starCount; i++) {
                shootingStars[i].sprite.m0(true);
                shootingStars[i].trailSprite.m0(true);
            }
    }

    /**
     * Animate twinkles and shooting stars every frame
     *
     * @param timeStep time from last animation
     */
    public void update(float timeStep) {
        // for each twinkle fade alpha in and out
        for (int a = 0; a < 10; a++) {
            // Dropping below 0.2 forces a fade-in. Reaching 1.0 flips to a fade-out instead of
            // stepping, so alpha stays near 0.2..1.0; it can dip below 0.2 by at most one step.
            if (twinkles[a].alpha < 0.2) twinkles[a].fadeDirection = 1;
            if (twinkles[a].alpha + twinkles[a].fadeSpeed * timeStep * twinkles[a].fadeDirection < 1.0f)
                twinkles[a].alpha += twinkles[a].fadeSpeed * timeStep * twinkles[a].fadeDirection;
            else
                twinkles[a].fadeDirection = -1;
            twinkles[a].brightness = twinkles[a].alpha;
            // Size follows brightness, so dim twinkles also shrink. For example, scale 1.2 at
            // alpha 0.5 gives 0.6.
            twinkles[a].sprite.k0(twinkles[a].scale * twinkles[a].brightness);
            twinkles[a].sprite.h0(twinkles[a].alpha);
        }
        for (int i = 0; i < config.starCount; i++) {
            updateShootingStar(shootingStars[i], timeStep);
        }
    }

}
