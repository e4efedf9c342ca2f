/*
 * Stand-in for the 2D engine's update handler, run by the engine on every tick.
 */
package d.a.b.c;

public interface c_2 {
	void B(float pSecondsElapsed);
}
