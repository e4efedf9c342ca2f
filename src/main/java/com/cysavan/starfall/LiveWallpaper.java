/*
 * Drives the star wallpaper through the engine base class's callbacks. e() reads the app version
 * and preference file name, measures the display, and builds the camera and engine options. f()
 * loads three textures and cuts each one into regions listed in a matching text file. b() builds
 * the scene with six layers, c() hands everything to SceneManager, registers the per-frame handler
 * and applies stored settings, and d() tracks orientation. Layout sizes, offsets, scale factors,
 * layers and regions all live in the GameConfig singleton, which SceneManager and the settings
 * screen also use.
 */
package com.cysavan.starfall;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.Display;
import android.view.WindowManager;

/*
 *  This is the starting class of this wallpaper. Loads textures and sets up the objects used in the live wallpaper
 */
public class LiveWallpaper extends d.a.d.b.a.a_2 {

	// Frame delta time in seconds
	static float deltaSeconds = 0.1f;

	/**
	 * Created in b() and passed to d_4.y; the scene handed back through the callback is
	 * GameConfig's scene, not this one.
	 */
	static d.a.c.h.a_2 mainScene;

	private Display display;
	/**
	 * Display size in pixels, refreshed by e() and updateLayout and used as the divisor for the
	 * scale factors.
	 */
	static int screenWidth, screenHeight;

	private d.a.b.b.a_2 camera;

	private org.andengine.opengl.c.h.c.a_2 atlasPrimary, atlasSecondary, atlasTertiary;
	private org.andengine.opengl.c.j.c_2 regionPrimary, regionSecondary, regionTertiary;

	private final String assetPrimary = "material0", assetSecondary = "material1", assetTertiary = "material2";

	/**
	 * Holds a timestamp between frames, but inside the update handler it briefly holds the
	 * milliseconds since that timestamp.
	 */
	private long lastFrameTime = System.currentTimeMillis();

	/**
	 * One loader per texture; each reads the .txt file that lists the regions to cut from the
	 * matching .png.
	 */
	public ConfigLoader starData1 = new ConfigLoader();
	public ConfigLoader starData2 = new ConfigLoader();
	public ConfigLoader starData3 = new ConfigLoader();

	private GameConfig config = GameConfig.getInstance();
	private RandomUtil logger = RandomUtil.getInstance();
	private SceneManager sceneManager = SceneManager.getInstance();	

	/**
	 * The handler derives deltaSeconds, updates the stars and background, and resets the base
	 * class's l, m and n fields. elapsedTime grows by the engine's pSecondsElapsed, not by the
	 * clamped deltaSeconds.
	 */
	private void registerUpdateHandler(final d.a.c.e.e pScene) {
		pScene.g0(new d.a.b.c.c_2() {

			@Override
			public void B(final float pSecondsElapsed) {

				// Time passed since the previous frame
				LiveWallpaper.this.lastFrameTime = System.currentTimeMillis() - LiveWallpaper.this.lastFrameTime;

				// A zero difference, when two frames fall in the same millisecond, keeps the
				// previous deltaSeconds. Example: 40 ms since the last frame gives 40 × 0.001 =
				// 0.04 s.
				if (LiveWallpaper.this.lastFrameTime > 0) {
					LiveWallpaper.deltaSeconds = LiveWallpaper.this.lastFrameTime * 0.001f;
				}

				// Replace unusually long frame times with a fixed step
				if (deltaSeconds > 0.7f)
				{
					// Example: after a 5 s gap, the raw value 5.0 becomes 0.04, so updateStars
					// never receives a step above 0.7 s.
					deltaSeconds = 0.04f;
				}
				// Accumulate the elapsed time
				config.elapsedTime += pSecondsElapsed;

				// Update the falling stars
				sceneManager.updateStars();

				// Reset the offsets after an upward slide
				if (d.a.d.b.a.a_2.l.equals("up"))
				{
					// m and n are cleared only when l was "up"; l is set to "none" on every frame,
					// so each value given to l is seen by one frame at most.
					d.a.d.b.a.a_2.m = 0;
					d.a.d.b.a.a_2.n = 0;
				}
				d.a.d.b.a.a_2.l = "none";

				// Taken after the update work, so the next frame's difference leaves out the time
				// spent inside this handler.
				LiveWallpaper.this.lastFrameTime = System.currentTimeMillis();

			}
		});
	}
	
	/**
	 * Returns 0 if the package lookup fails; getVersionName returns null in the same case.
	 */
	private int getVersionCode() {
		int ver = 0;
		try {
			ver = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return ver;
	}
	private String getVersionName() {
		String ver = null;
		try {
			ver = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			logger.log(e.getMessage());
		}
		return ver;
	}

	/*
	 * This is where we adjust the graphic effects depending on the current screen dimensions which may change
	 * on device orientation change.
	 */
	private void updateLayout()
	{
		// Portrait mode
		if (!config.landscape)
		{
			// Uses 600×1024 here while e() uses 480×800, so the camera built at 480×800 is resized
			// on the first layout pass.
			GameConfig.getInstance().width = 600;
			GameConfig.getInstance().height = 1024;		
		}
		// Landscape mode - dimensions are swapped
		if (config.landscape)
		{
			GameConfig.getInstance().width = 1024;
			GameConfig.getInstance().height = 600;		
		}

		// Update the scale factors on device orientation change
		screenWidth = this.display.getWidth();
		screenHeight = this.display.getHeight();
		// Example: portrait on a 1080×1920 display gives scaleX = 600/1080 ≈ 0.556 and scaleY =
		// 1024/1920 ≈ 0.533.
		GameConfig.getInstance().scaleX = (float) GameConfig.getInstance().width / screenWidth;
		GameConfig.getInstance().scaleY = (float) GameConfig.getInstance().height / screenHeight;
		
		// Requires e() to have run, since display and camera are set only there.
		this.camera.H(0, 0, GameConfig.getInstance().width, GameConfig.getInstance().height);
		this.camera.K(512, 512);

		if (!config.landscape)
		{
			// The offset is half the difference of the two sides, |1024 − 600| / 2 = 212: negative
			// on x in portrait and positive on y in landscape.
			GameConfig.getInstance().offsetX = -Math.abs(config.height - config.width) / 2;
			GameConfig.getInstance().offsetY = 0;
		}
		if (config.landscape)
		{
			GameConfig.getInstance().offsetX = 0;
			GameConfig.getInstance().offsetY = Math.abs(config.height - config.width) / 2;
		}

		if (this.sceneManager != null)
		{
			// SceneManager.adjustLayout uses the scrolling background that its init creates.
			this.sceneManager.adjustLayout();
		}
	}

	
	
	@Override
	public void B() {
		super.B();
		
		this.logger.log("onResume");
	}

	/**
	 * Attaches the six layers in order from layerBack to layerTop, then passes GameConfig's scene,
	 * not mainScene, to the callback.
	 */
	@Override
	public void b(d.a.f.a_2.b_2 pOnCreateSceneCallback)
			throws Exception {
		this.logger.log("onCreateScene");
		mainScene = new d.a.c.h.a_2();

		d_4.y(mainScene);

		GameConfig.getInstance().scene = new d.a.c.e.e();
		GameConfig.getInstance().scene.r0(false);

		// Create layers which will be stacked one on another
		GameConfig.getInstance().layerBack = new d.a.c.a_2();
		GameConfig.getInstance().layerMid = new d.a.c.a_2();
		GameConfig.getInstance().layerFront = new d.a.c.a_2();
		GameConfig.getInstance().layerOverlay = new d.a.c.a_2();
		GameConfig.getInstance().layerHud = new d.a.c.a_2();
		GameConfig.getInstance().layerTop = new d.a.c.a_2();
		GameConfig.getInstance().scene.R(GameConfig.getInstance().layerBack);
		GameConfig.getInstance().scene.R(GameConfig.getInstance().layerMid);
		GameConfig.getInstance().scene.R(GameConfig.getInstance().layerFront);
		GameConfig.getInstance().scene.R(GameConfig.getInstance().layerOverlay);
		GameConfig.getInstance().scene.R(GameConfig.getInstance().layerHud);
		GameConfig.getInstance().scene.R(GameConfig.getInstance().layerTop);

		pOnCreateSceneCallback.a(GameConfig.getInstance().scene);
	}

	/**
	 * Needs f() and b() to have run first, because SceneManager.init reads the first entries of
	 * starRegions2 and starRegions3 and the layerBack and layerHud layers.
	 */
	@Override
	public void c(d.a.c.e.e pScene, d.a.f.a_2.c_2 pOnPopulateSceneCallback)
			throws Exception {
		this.logger.log("onPopulateScene");

		// Get the SceneManager instance and initialize it
		sceneManager.init(q(), this.camera);

		registerUpdateHandler(pScene);

		updateLayout();

		/*
		 *  Load the user settings from the preferences file
		 */
		SharedPreferences pref = getSharedPreferences(GameConfig.getInstance().prefFileName, MODE_PRIVATE);
		// Same keys and defaults as SettingsStore.loadSettings: 1, 7 and 2 when a key is missing.
		config.savedAppVersion = pref.getInt("sCurAppVersion", 1);
		config.starCount = pref.getInt("sStarCount", 7);
		config.starsSpeed = pref.getInt("starsSpeed", 2);

		// Update the graphic effects stuff
		sceneManager.updateEffects();

		pOnPopulateSceneCallback.a();
	}

	@Override
	public void d(org.andengine.opengl.util.c_2 pGLState,
			int pWidth, int pHeight) {

		GameConfig.getInstance().landscape = false;
		// A square surface counts as portrait, because only a strictly wider one sets landscape.
		if (pWidth > pHeight)
		{
			GameConfig.getInstance().landscape = true;
		}
		this.logger.log("onSurfaceChanged");
		this.logger.log("Landscape = " + config.landscape);
		updateLayout();
	}

	/**
	 * Also fills versionCode, versionName and prefFileName; c() needs prefFileName to open the
	 * preferences file.
	 */
	@Override
	public d.a.b.d.b_2 e() {
		config.versionCode = this.getVersionCode();
		config.prefFileName = getString(R.string.pref_file);
		config.versionName = this.getVersionName();
		if (!config.landscape)
		{
			GameConfig.getInstance().width = 480;
			GameConfig.getInstance().height = 800;		
		}
		// Landscape mode - dimensions are swapped
		if (config.landscape)
		{
			GameConfig.getInstance().width = 800;
			GameConfig.getInstance().height = 480;		
		}
		this.display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		screenWidth = this.display.getWidth();
		screenHeight = this.display.getHeight();
		GameConfig.getInstance().scaleX = (float) GameConfig.getInstance().width / screenWidth;
		GameConfig.getInstance().scaleY = (float) GameConfig.getInstance().height / screenHeight;

		// Setup main camera
		this.camera = new d.a.b.b.a_2(0, 0, GameConfig.getInstance().width, GameConfig.getInstance().height);
		this.camera.L(true);

		// Setup default engine
		final d.a.b.d.b_2 engineOptions = new d.a.b.d.b_2(true, d.a.b.d.e.PORTRAIT_FIXED, new d.a.b.d.i.c_2(GameConfig.getInstance().width, GameConfig.getInstance().height), this.camera);
		engineOptions.e().c(false);

		return engineOptions;
	}

	/**
	 * Regions are appended to GameConfig's lists, which only onDestroy clears. material1.txt and
	 * material2.txt must each list at least one region, since ScrollingBackground reads index 0 of
	 * starRegions2 and SceneManager reads index 0 of starRegions3.
	 */
	@Override
	public void f(final d.a.f.a_2.a_3 pOnCreateResourcesCallback)
			throws Exception {

		this.atlasPrimary = new org.andengine.opengl.c.h.c.a_2(p(),
				128, 512, org.andengine.opengl.c.f.g);

		this.atlasSecondary = new org.andengine.opengl.c.h.c.a_2(p(),
				1024, 512, org.andengine.opengl.c.f.g);

		this.atlasTertiary = new org.andengine.opengl.c.h.c.a_2(p(),
				1024, 1024, org.andengine.opengl.c.f.g);

		this.regionPrimary = org.andengine.opengl.c.h.c.b_2.a(this.atlasPrimary, this,
				this.assetPrimary + ".png", 0, 0);
		this.regionSecondary = org.andengine.opengl.c.h.c.b_2.a(this.atlasSecondary, this,
				this.assetSecondary + ".png", 0, 0);
		this.regionTertiary = org.andengine.opengl.c.h.c.b_2.a(this.atlasTertiary, this,
				this.assetTertiary + ".png", 0, 0);

		this.starData1.load(this, this.assetPrimary + ".txt");
		d_4.j().a(this.atlasPrimary);
		for (int i=0;i<this.starData1.size();i++) {
			ConfigLoader.ConfigEntry entry = this.starData1.get(i);
			GameConfig.getInstance().starRegions1.add(new org.andengine.opengl.c.j.c_2(this.regionPrimary.e(), entry.x,
					entry.y, entry.width, entry.height));
		}
		
		this.starData2.load(this, this.assetSecondary + ".txt");
		d_4.j().a(this.atlasSecondary);
		for (int i=0;i<this.starData2.size();i++) {
			ConfigLoader.ConfigEntry entry = this.starData2.get(i);
			GameConfig.getInstance().starRegions2.add(new org.andengine.opengl.c.j.c_2(this.regionSecondary.e(), entry.x,
					entry.y, entry.width, entry.height));
		}

		this.starData3.load(this, this.assetTertiary + ".txt");
		d_4.j().a(this.atlasTertiary);
		for (int i=0;i<this.starData3.size();i++) {
			ConfigLoader.ConfigEntry entry = this.starData3.get(i);
			GameConfig.getInstance().starRegions3.add(new org.andengine.opengl.c.j.c_2(this.regionTertiary.e(), entry.x,
					entry.y, entry.width, entry.height));
		}

		// Release the texture region references
		this.regionPrimary = null;
		this.regionSecondary = null;
		this.regionTertiary = null;

		pOnCreateResourcesCallback.a();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();

		// Clearing the shared lists keeps a later f() call from appending to the old entries.
		GameConfig.getInstance().starRegions1.clear();
		this.starData1.clear();
		GameConfig.getInstance().starRegions2.clear();
		this.starData2.clear();
		GameConfig.getInstance().starRegions3.clear();
		this.starData3.clear();
	}

	@Override
	protected void y() {
		super.y();

		logger.log("onPause()");

	}
}
