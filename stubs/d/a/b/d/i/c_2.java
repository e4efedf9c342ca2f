/*
 * Stand-in for the 2D engine's fixed-ratio resolution policy.
 */
package d.a.b.d.i;

public class c_2 {
	public c_2(float pWidth, float pHeight) {
	}
}
