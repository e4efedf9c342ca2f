/*
 * Stand-in for a texture atlas of a given size.
 */
package org.andengine.opengl.c.h.c;

public class a_2 {
	public final int width, height;

	public a_2(org.andengine.opengl.c.e pTextureManager, int pWidth, int pHeight, org.andengine.opengl.c.f pOptions) {
		width = pWidth;
		height = pHeight;
	}
}
