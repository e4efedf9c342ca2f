/*
 * Stand-in for the atlas region factory: opens a PNG asset and gives its region at (x, y) in the
 * atlas, sized from the PNG header. A missing asset fails.
 */
package org.andengine.opengl.c.h.c;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;

public class b_2 {
	/**
	 * Unlike AndEngine, this never adds the asset to the atlas.
	 */
	public static org.andengine.opengl.c.j.c_2 a(a_2 pAtlas, Context pContext, String pAssetPath, int pX, int pY) throws IOException {
		try (DataInputStream in = new DataInputStream(pContext.getAssets().open(pAssetPath))) {
			// PNG signature (8 bytes), IHDR length and type (8 bytes), then width and height
			in.skipBytes(16);
			return new org.andengine.opengl.c.j.c_2(pAtlas, pX, pY, in.readInt(), in.readInt());
		}
	}
}
