/*
 * Scrolls two copies of the first starRegions2 region along x at 25 units per second. When a
 * copy's A() drops below minus its own u0(), it moves to the other copy's far side, so the pair
 * loops. update does nothing until setEnabled(true) is called.
 */
package com.cysavan.starfall;

public class ScrollingBackground {
	
	private float posY;
	private boolean enabled;
	
	private d.a.c.g.a_2 starA, starB;

	public ScrollingBackground(d.a.c.a_2 layer, org.andengine.opengl.d.e vbom) {
		this.starA = new d.a.c.g.a_2(0, 599, GameConfig.getInstance().starRegions2.get(0), vbom);
		layer.R(this.starA);
		this.starB = new d.a.c.g.a_2(this.starA.u0(), 599, GameConfig.getInstance().starRegions2.get(0), vbom);
		layer.R(this.starB);

		// posY starts as starA's J() and is replaced by setPosY when SceneManager.adjustLayout
		// runs.
		this.posY = this.starA.J();
	}
	
	
	public void setEnabled(boolean val) {
		this.enabled = val;
	}
	
	public void setPosY(float val) {
		this.posY  = val;
	}

	public void update(float pSecondsElapsed) {
		if (!this.enabled) return;
		float xPosA = this.starA.A();
		// Example: with deltaSeconds at 0.04, each sprite's x drops by 25 × 0.04 = 1 per frame.
		this.starA.j0(xPosA - (25f * pSecondsElapsed), this.posY);
		float xPosB = this.starB.A();
		this.starB.j0(xPosB - (25f * pSecondsElapsed), this.posY);
		
		// Move a sprite that left the screen behind the other one
		if (this.starA.A() < -this.starA.u0())
		{
			this.starA.j0(this.starB.A() + this.starB.u0() - 1f, this.posY);
		}
		if (this.starB.A() < -this.starB.u0())
		{
			this.starB.j0(this.starA.A() + this.starA.u0() - 1f, this.posY);
		}
	}
}
