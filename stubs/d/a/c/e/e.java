/*
 * Stand-in for the 2D engine's scene: an entity with update handlers and a background switch.
 */
package d.a.c.e;

import java.util.ArrayList;
import java.util.List;

public class e extends d.a.c.a_2 {
	public final List<d.a.b.c.c_2> updateHandlers = new ArrayList<>();
	public boolean backgroundEnabled = true;

	public void g0(d.a.b.c.c_2 pUpdateHandler) {
		updateHandlers.add(pUpdateHandler);
	}

	public void r0(boolean pEnabled) {
		backgroundEnabled = pEnabled;
	}
}
