package com.cysavan.starfall;

import java.util.ArrayList;

/*
 * This class keeps track of all the common variables used through the application.
 */
public class GameConfig {
	
	// Holds instance of this singleton
	private static GameConfig instance;  
	
	/**
	 * Every field is package-private and mutable, and the wallpaper and the settings screen share
	 * them through this one instance.
	 */
	String prefFileName;
	
	// Name that maps to android:versionName in manifest
    String versionName;

	// Version code from the manifest
	int versionCode;

	// Screen orientation
	boolean landscape;

	d.a.c.e.e scene;
	
	// Layout offset
	int offsetX, offsetY;

	float scaleX, scaleY;

	// Scene layers, stacked in this order
	d.a.c.a_2 layerBack;
	d.a.c.a_2 layerMid;
	d.a.c.a_2 layerFront;
	d.a.c.a_2 layerOverlay;
	d.a.c.a_2 layerHud;
	d.a.c.a_2 layerTop;

	int savedAppVersion;

	int starCount;

	// Used to compute scaling. Is not actually the resolution.
	int width, height;
	/**
	 * Filled in .txt file order while resources load, and cleared in LiveWallpaper.onDestroy.
	 */
	ArrayList<org.andengine.opengl.c.j.c_2> starRegions1;
	ArrayList<org.andengine.opengl.c.j.c_2> starRegions2;
	ArrayList<org.andengine.opengl.c.j.c_2> starRegions3;

	float elapsedTime;

	int starsSpeed;

	private GameConfig(){
		
		// Not the final screen resolution
		this.width = 480;
		this.height = 800;
		
		this.starRegions1 = new ArrayList<>();
		this.starRegions2 = new ArrayList<>();
		this.starRegions3 = new ArrayList<>();

		// Starts at 60 and only grows, by the engine's elapsed seconds each frame.
		this.elapsedTime = 60;
		
		this.starsSpeed = 2;
	}
	
    public static synchronized GameConfig getInstance(){
        
        if(instance == null){
            instance = new GameConfig();
        }
        return instance;
    }	
}
