/*
 * Stand-in for the texture manager: keeps the textures loaded into it.
 */
package org.andengine.opengl.c;

import java.util.ArrayList;
import java.util.List;

public class e {
	public final List<org.andengine.opengl.c.h.c.a_2> loaded = new ArrayList<>();

	public void a(org.andengine.opengl.c.h.c.a_2 pTexture) {
		loaded.add(pTexture);
	}
}
