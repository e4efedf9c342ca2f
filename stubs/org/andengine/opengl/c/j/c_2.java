/*
 * Stand-in for a texture region: a rectangle of a texture.
 */
package org.andengine.opengl.c.j;

public class c_2 {
	public final org.andengine.opengl.c.h.c.a_2 texture;
	public final float x, y, width, height;

	public c_2(org.andengine.opengl.c.h.c.a_2 pTexture, float pX, float pY, float pWidth, float pHeight) {
		texture = pTexture;
		x = pX;
		y = pY;
		width = pWidth;
		height = pHeight;
	}

	public org.andengine.opengl.c.h.c.a_2 e() {
		return texture;
	}
}
