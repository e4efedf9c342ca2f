/*
 * Stand-in for the 2D engine's entity: keeps the children attached to it.
 */
package d.a.c;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
	public final List<a_2> children = new ArrayList<>();

	public void R(a_2 pChild) {
		children.add(pChild);
	}
}
