/*
 * Stand-in for the 2D engine's options; e() gives its flags.
 */
package d.a.b.d;

public class b_2 {
	private final Flags flags = new Flags();

	public b_2(boolean pFullScreen, e pOrientation, d.a.b.d.i.c_2 pResolutionPolicy, d.a.b.b.a_2 pCamera) {
	}

	public Flags e() {
		return flags;
	}

	public static class Flags {
		public boolean value;

		public void c(boolean pValue) {
			value = pValue;
		}
	}
}
