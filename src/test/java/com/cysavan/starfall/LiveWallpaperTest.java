/*
 * Drives LiveWallpaper through the engine callbacks Android would send, then inspects the layers,
 * regions and settings it leaves in GameConfig. start() first writes the star count and speed to
 * the preference file, because the wallpaper is expected to read them when it starts. It then
 * creates the service and engine, creates the surface, sizes it to 600 by 1024 and makes it
 * visible, which begins the 40 ms ticks. frames() advances the main looper one tick per step.
 * @After hides the engine and destroys the service, so no tick runs once a test is over.
 */
package com.cysavan.starfall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import androidx.preference.ListPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The wallpaper, started as Android starts it: the service, its engine, the surface created and
 * changed, then visible. The app's own clock follows Robolectric's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.cysavan.starfall")
public class LiveWallpaperTest {

    /**
     * Never set up here: the tests expect the wallpaper and Settings to fill this instance and
     * only read it afterwards.
     */
    private final GameConfig config = GameConfig.getInstance();
    private ServiceController<LiveWallpaper> service;
    private WallpaperService.Engine engine;

    private void start(int starCount) {
        // commit() writes synchronously, so the values are already in the file when the service is
        // created.
        SettingsTest.prefFile().edit().putInt("sStarCount", starCount).putInt("starsSpeed", 3).commit();
        service = Robolectric.buildService(LiveWallpaper.class).create();
        engine = service.get().onCreateEngine();
        // onCreate builds the ticking engine object; the surface callbacks that follow load
        // resources, build the scene and pass the 600 by 1024 size on.
        engine.onCreate(null);
        engine.onSurfaceCreated(null);
        engine.onSurfaceChanged(null, 0, 600, 1024);
        engine.onVisibilityChanged(true);
    }

    @After
    public void destroy() {
        // Hiding removes the pending tick from the main looper before the service is torn down.
        engine.onVisibilityChanged(false);
        service.destroy();
    }

    private static void frames(int count) {
        for (int i = 0; i < count; i++) {
            // idleFor moves the looper clock 40 ms ahead and runs what falls due; the tick reposts
            // itself every 40 ms, so each step runs exactly one frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        }
    }

    /** The shooting star heads that show, from the star field's sprite batch. */
    private List<d.a.c.g.a_2> visibleHeads() {
        // Keeps the children of the layerHud batches whose region is the same object as
        // starRegions1.get(2) and that are visible; the tests expect one such sprite per
        // configured star.
        List<d.a.c.g.a_2> heads = new ArrayList<>();
        for (d.a.c.a_2 child : config.layerHud.children) {
            if (child instanceof d.a.c.g.b.c_2) {
                for (d.a.c.a_2 sprite : child.children) {
                    d.a.c.g.a_2 head = (d.a.c.g.a_2) sprite;
                    // The region check is by identity, so a region loaded a second time would not
                    // match even if its values were equal.
                    if (head.region == config.starRegions1.get(2) && head.visible) heads.add(head);
                }
            }
        }
        return heads;
    }

    private d.a.c.g.a_2 scrollingBackground() {
        List<d.a.c.a_2> hud = config.layerHud.children;
        // The scene expects the two scrolling sprites to be the last hud children, and this one,
        // second from the end, to use starRegions2.get(0).
        return (d.a.c.g.a_2) hud.get(hud.size() - 2);
    }

    @Test
    public void startLoadsRegionsBuildsTheSceneAndAppliesSavedSettings() {
        start(5);

        // One load gives 4, 1 and 1 regions; loading again without clearing would grow these
        // lists.
        assertEquals(4, config.starRegions1.size());
        assertEquals(1, config.starRegions2.size());
        assertEquals(1, config.starRegions3.size());
        org.andengine.opengl.c.j.c_2 trail = config.starRegions1.get(3);
        assertEquals(192f, trail.y, 0);
        assertEquals(320f, trail.height, 0);

        // List.equals also compares order, so the six layers must be attached to the scene in
        // exactly this order.
        assertEquals(List.of(config.layerBack, config.layerMid, config.layerFront, config.layerOverlay,
                config.layerHud, config.layerTop), config.scene.children);
        assertSame(config.starRegions3.get(0), ((d.a.c.g.a_2) config.layerBack.children.get(0)).region);
        // 10 twinkles, the batch of 20 shooting stars, the two scrolling sprites
        assertEquals(13, config.layerHud.children.size());
        assertSame(config.starRegions2.get(0), scrollingBackground().region);
        assertEquals(3, config.starsSpeed);
        // The saved count of 5 shows five heads out of the batch of 20; the rest stay hidden.
        assertEquals(5, visibleHeads().size());
    }

    @Test
    public void framesMoveStarsTwinklesAndBackground() {
        start(20);
        d.a.c.g.a_2 head = visibleHeads().get(0);
        d.a.c.g.a_2 twinkle = (d.a.c.g.a_2) config.layerHud.children.get(0);
        d.a.c.g.a_2 background = scrollingBackground();
        // J() and A() return the sprite's y and x.
        float y = head.J(), x = background.A();
        frames(1);
        assertTrue(head.J() > y);
        // A 0.04 s frame moves the background 1 unit to the left, which is 1 / 0.04 = 25 units per
        // second.
        assertEquals(x - 1f, background.A(), 0.001f);

        boolean brighter = false, dimmer = false, restarted = false, wrapped = false;
        // 1200 frames cover 48 s of looper time, long enough to see each change at least once:
        // alpha rising and falling, a head's y jumping back (a restart) and the background's x
        // jumping up (a wrap).
        for (int i = 0; i < 1200; i++) {
            float alpha = twinkle.alpha;
            y = head.J();
            x = background.A();
            frames(1);
            brighter |= twinkle.alpha > alpha;
            dimmer |= twinkle.alpha < alpha;
            restarted |= head.J() < y;
            wrapped |= background.A() > x;
        }
        assertTrue(brighter && dimmer && restarted && wrapped);
        for (d.a.c.g.a_2 star : visibleHeads()) {
            // After the long run, every visible head is expected to stay between -100 and 2500 in
            // y.
            assertTrue(star.J() >= -100f && star.J() <= 2500f);
        }

        // A long gap between frames counts as one 0.04 s step
        x = background.A();
        // Hiding removes the pending tick, so the 2 s idle below runs no frame and x does not
        // change.
        engine.onVisibilityChanged(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(x, background.A(), 0);
        engine.onVisibilityChanged(true);
        // Showing again reposts the tick 40 ms ahead, so this one step runs a single frame just
        // after the 2 s gap.
        frames(1);
        assertEquals(0.04f, LiveWallpaper.deltaSeconds, 0.0001f);
        assertEquals(x - 1f, background.A(), 0.001f);
    }

    @Test
    public void orientationSwitchesTheLayout() {
        start(5);
        // 1200 by 800 is wider than tall; the layout is then expected to be a 1024 by 600 world
        // shifted down by (1024 - 600) / 2 = 212.
        engine.onSurfaceChanged(null, 0, 1200, 800);
        // The new layout is expected to be in place once the frame after the size change has run.
        frames(1);
        assertTrue(config.landscape);
        assertEquals(1024, config.width);
        assertEquals(600, config.height);
        assertEquals(0, config.offsetX);
        assertEquals(212, config.offsetY);
        assertEquals(1024f / LiveWallpaper.screenWidth, config.scaleX, 0.0001f);
        assertEquals(500f, scrollingBackground().J(), 0);

        // Back to portrait the world is 600 by 1024, and the same 212 now goes to offsetX,
        // negated.
        engine.onSurfaceChanged(null, 0, 800, 1200);
        frames(1);
        assertEquals(600, config.width);
        assertEquals(1024, config.height);
        assertEquals(-212, config.offsetX);
        assertEquals(0, config.offsetY);
        assertEquals(599f, scrollingBackground().J(), 0);
    }

    @Test
    public void starCountSavedInSettingsReachesTheRunningWallpaper() {
        start(5);
        ActivityController<Settings> settings = Robolectric.buildActivity(Settings.class).setup();
        ((ListPreference) SettingsTest.fragment(settings.get()).findPreference("lp_starcount")).setValue("2");
        assertEquals(5, visibleHeads().size());
        settings.pause();
        assertEquals(2, visibleHeads().size());
    }

    @Test
    public void destroyClearsRegionsSoARestartDoesNotDuplicateThem() {
        start(5);
        // Destroy must empty all three region lists, or the second start would add its regions to
        // the old ones.
        destroy();
        assertTrue(config.starRegions1.isEmpty() && config.starRegions2.isEmpty() && config.starRegions3.isEmpty());
        start(5);
        // The same counts as after the first start, 4 and 1, rather than 8 and 2.
        assertEquals(4, config.starRegions1.size());
        assertEquals(1, config.starRegions3.size());
    }
}
