/*
 * Singleton that places the wallpaper's sprites on GameConfig's layers and moves them each frame.
 * init must run before adjustLayout and updateStars, which use the StarField and
 * ScrollingBackground it creates without null checks. updateEffects alone tolerates being called
 * before init.
 */
package com.cysavan.starfall;

/*
 * This class manages the effects of the wallpaper
 */
public class SceneManager {
	// Holds instance of this singleton
	private static SceneManager instance;  

	// Wallpaper effect
	private StarField effects;
	private GameConfig config = GameConfig.getInstance();

	/**
	 * Holds one sprite, made from the first region of starRegions3 at (0, 0) and added to
	 * layerBack.
	 */
	public d.a.c.g.a_2[] sprites=new d.a.c.g.a_2[1];

	private ScrollingBackground scrollingBackground;
	
	private SceneManager() {
    }

    public static synchronized SceneManager getInstance() {
        if (instance == null) {
            instance = new SceneManager();
        }
        return instance;
    }
	
	public void init(org.andengine.opengl.d.e vbom, d.a.b.b.a_2 pCamera)
	{
        this.sprites[0] = RandomUtil.getInstance().createSprite(0, 0, GameConfig.getInstance().starRegions3.get(0),
        	vbom);
        for (int i=0;i<this.sprites.length;i++)
        {
        	this.config.layerBack.R(this.sprites[i]);
        }

		// Falling star effect
		this.effects = new StarField(this.config.layerHud, vbom);

		// Scrolling background
		this.scrollingBackground = new ScrollingBackground(this.config.layerHud, vbom);
		this.scrollingBackground.setEnabled(true);
	}
	
	// Resets the star effect
	public void updateEffects() {
		if (this.effects == null) return;
		this.effects.reset();
	}
	
	public void adjustLayout()
	{
		if (!this.config.landscape)
		{
			// Portrait keeps 599, the y that ScrollingBackground's sprites start at; landscape
			// uses 500.
			this.scrollingBackground.setPosY(599);
		}
		else
		{
			this.scrollingBackground.setPosY(500);
		}
	}
	
	public void updateStars()
	{
		// Both effects get the same step, the clamped deltaSeconds from LiveWallpaper's frame
		// handler.
		this.effects.update(LiveWallpaper.deltaSeconds);
		this.scrollingBackground.update(LiveWallpaper.deltaSeconds);
	}

}
