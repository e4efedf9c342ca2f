/*
 * Stand-in for the 2D engine's screen orientations.
 */
package d.a.b.d;

public enum e {
	PORTRAIT_FIXED
}
