/*
 * Starts whatever activity the package manager resolves for the app's launcher intent, clicks one
 * of its two buttons, and checks the intent that click starts, the toast on the fallback path, the
 * progress bar and that the screen finishes. launch() is shared by every test: it finds the class
 * at run time, so the tests follow the manifest rather than a fixed class, and it checks that the
 * progress bar starts hidden. The fallback test makes the live wallpaper chooser resolvable before
 * it launches the screen.
 */
package com.cysavan.starfall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The launcher screen, started as the launcher starts it: from the manifest's MAIN / LAUNCHER intent.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRedirectionTest {

    private Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // resolveActivity gives null when no activity in this package takes the MAIN / LAUNCHER
        // intent, and the next line then throws NullPointerException.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        Class<? extends Activity> activityClass = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and visible, so the views and their
        // click listeners exist before any test clicks.
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar_cyclic).getVisibility());
        return activity;
    }

    @Test
    public void setWallpaperOpensThePreviewOfLiveWallpaper() throws Exception {
        Activity activity = launch();
        activity.findViewById(R.id.button1).performClick();

        // getNextStartedActivity returns the oldest intent recorded by startActivity, or null when
        // nothing was started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.getAction());
        assertEquals(new ComponentName("com.cysavan.starfall", "com.cysavan.starfall.LiveWallpaper"),
                started.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // isFinishing turns true once finish() has been called, so every button path must end the
        // screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void setWallpaperFallsBackToTheChooserWithAToast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With checkActivities(true), starting an intent that nothing resolves throws instead of
        // being recorded, so the preview intent fails here and the app is expected to fall back.
        shadowOf(app).checkActivities(true);
        Intent chooser = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
        ResolveInfo chooserInfo = new ResolveInfo();
        chooserInfo.activityInfo = new ActivityInfo();
        chooserInfo.activityInfo.packageName = "android";
        chooserInfo.activityInfo.name = "Chooser";
        // Only the chooser intent resolves, which makes it the one intent that can start.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(chooser, chooserInfo);
        Activity activity = launch();
        activity.findViewById(R.id.button1).performClick();

        assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals("Please select 'Starfall' manually!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsShowsProgressAndStartsSettingsInANewTask() throws Exception {
        Activity activity = launch();
        activity.findViewById(R.id.button2).performClick();

        // The progress bar, hidden at launch, must be visible by the time Settings is started.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar_cyclic).getVisibility());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.class.getName(), started.getComponent().getClassName());
        // Masking the flags isolates the NEW_TASK bit, so other flags on the intent do not affect
        // the check.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(activity.isFinishing());
    }
}
