/*
 * Stand-in for the 2D engine's live-wallpaper base: an Android WallpaperService that calls the
 * engine hooks in the engine's order. Nothing is drawn; while visible the engine ticks the scene.
 */
package d.a.d.b.a;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public abstract class a_2 extends WallpaperService {
	// Last slide, and the offsets it moved
	public static String l = "none";
	public static float m, n;

	protected d.a.a.a_2 d_4;

	public abstract d.a.b.d.b_2 e();

	public abstract void f(d.a.f.a_2.a_3 pOnCreateResourcesCallback) throws Exception;

	public abstract void b(d.a.f.a_2.b_2 pOnCreateSceneCallback) throws Exception;

	public abstract void c(d.a.c.e.e pScene, d.a.f.a_2.c_2 pOnPopulateSceneCallback) throws Exception;

	public abstract void d(org.andengine.opengl.util.c_2 pGLState, int pWidth, int pHeight);

	public void B() {
		d_4.start();
	}

	protected void y() {
		d_4.stop();
	}

	public org.andengine.opengl.c.e p() {
		return d_4.j();
	}

	public org.andengine.opengl.d.e q() {
		return d_4.vertexBufferManager;
	}

	@Override
	public Engine onCreateEngine() {
		return new Engine() {
			@Override
			public void onCreate(SurfaceHolder surfaceHolder) {
				super.onCreate(surfaceHolder);
				e();
				d_4 = new d.a.a.a_2();
			}

			@Override
			public void onSurfaceCreated(SurfaceHolder holder) {
				super.onSurfaceCreated(holder);
				try {
					f(() -> b(scene -> {
						d_4.y(scene);
						c(scene, () -> { });
					}));
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}

			@Override
			public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
				super.onSurfaceChanged(holder, format, width, height);
				d(new org.andengine.opengl.util.c_2(), width, height);
			}

			@Override
			public void onVisibilityChanged(boolean visible) {
				if (visible) {
					B();
				} else {
					y();
				}
			}
		};
	}
}
