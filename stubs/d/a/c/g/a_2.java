/*
 * Stand-in for the 2D engine's sprite: keeps position, size, scale, alpha and visibility; made with
 * its region's size. Nothing is drawn.
 */
package d.a.c.g;

public class a_2 extends d.a.c.a_2 {
	public final org.andengine.opengl.c.j.c_2 region;
	public float x, y, width, height, scaleCenterX, scaleCenterY;
	public float scale = 1, alpha = 1;
	public boolean visible = true;

	public a_2(float pX, float pY, org.andengine.opengl.c.j.c_2 pRegion, org.andengine.opengl.d.e pVertexBufferManager) {
		region = pRegion;
		x = pX;
		y = pY;
		width = pRegion.width;
		height = pRegion.height;
	}

	public float A() {
		return x;
	}

	public float J() {
		return y;
	}

	public float u0() {
		return width;
	}

	public float t0() {
		return height;
	}

	public void j0(float pX, float pY) {
		x = pX;
		y = pY;
	}

	public void y0(float pWidth, float pHeight) {
		width = pWidth;
		height = pHeight;
	}

	public void k0(float pScale) {
		scale = pScale;
	}

	public void l0(float pCenterX, float pCenterY) {
		scaleCenterX = pCenterX;
		scaleCenterY = pCenterY;
	}

	public void h0(float pAlpha) {
		alpha = pAlpha;
	}

	public void m0(boolean pVisible) {
		visible = pVisible;
	}

	// The step before each draw
	protected void f0(org.andengine.opengl.util.c_2 pGLState, d.a.b.b.a_2 pCamera) {
	}
}
