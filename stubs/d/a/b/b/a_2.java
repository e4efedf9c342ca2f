/*
 * Stand-in for the 2D engine's camera: keeps its bounds, centre and flag.
 */
package d.a.b.b;

public class a_2 {
	public float x, y, width, height, centerX, centerY;
	public boolean flag;

	public a_2(float pX, float pY, float pWidth, float pHeight) {
		H(pX, pY, pWidth, pHeight);
	}

	public void H(float pX, float pY, float pWidth, float pHeight) {
		x = pX;
		y = pY;
		width = pWidth;
		height = pHeight;
	}

	public void K(float pCenterX, float pCenterY) {
		centerX = pCenterX;
		centerY = pCenterY;
	}

	public void L(boolean pFlag) {
		flag = pFlag;
	}
}
