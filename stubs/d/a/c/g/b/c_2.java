/*
 * Stand-in for the 2D engine's sprite batch: sprites over one texture.
 */
package d.a.c.g.b;

public class c_2 extends d.a.c.a_2 {
	public c_2(org.andengine.opengl.c.h.c.a_2 pTexture, int pCapacity, org.andengine.opengl.d.e pVertexBufferManager) {
	}

	public void E0(d.a.c.g.a_2 pSprite) {
		R(pSprite);
	}
}
