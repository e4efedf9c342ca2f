/*
 * Stand-in for the 2D engine's main scene.
 */
package d.a.c.h;

public class a_2 extends d.a.c.e.e {
}
