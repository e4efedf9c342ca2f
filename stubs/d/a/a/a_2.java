/*
 * Stand-in for the 2D engine: holds the current scene and, while started, runs its update
 * handlers on the main looper at a steady frame interval. Nothing is drawn.
 */
package d.a.a;

import android.os.Handler;
import android.os.Looper;

public class a_2 {
	private static final long FRAME_MILLIS = 40;

	public final org.andengine.opengl.d.e vertexBufferManager = new org.andengine.opengl.d.e();
	private final org.andengine.opengl.c.e textureManager = new org.andengine.opengl.c.e();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private d.a.c.e.e scene;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			if (scene != null) {
				for (d.a.b.c.c_2 updateHandler : scene.updateHandlers) {
					updateHandler.B(FRAME_MILLIS / 1000f);
				}
			}
			handler.postDelayed(this, FRAME_MILLIS);
		}
	};

	public void y(d.a.c.e.e pScene) {
		scene = pScene;
	}

	public org.andengine.opengl.c.e j() {
		return textureManager;
	}

	public void start() {
		handler.removeCallbacks(tick);
		handler.postDelayed(tick, FRAME_MILLIS);
	}

	public void stop() {
		handler.removeCallbacks(tick);
	}
}
