/*
 * Opens the Settings activity and checks how it reads and writes the preference file, passes
 * chosen values into GameConfig, shows the consent form and the ad dialog, and leaves on a back
 * press. fragment() and prefFile() are package-private so that LiveWallpaperTest can reuse them:
 * the fragment is the one held in R.id.mainframe, and the file name comes from R.string.pref_file,
 * so both test classes use the same file. The form and interstitial counters are static and never
 * reset, so tests read them before acting and expect exactly one more.
 */
package com.cysavan.starfall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings screen, started as the manifest declares it, with its ads and consent stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final GameConfig config = GameConfig.getInstance();

    static PreferenceFragmentCompat fragment(Settings settings) {
        // Callers use this after setup(), once the fragment is in R.id.mainframe; the cast gives
        // null if the container is empty.
        return (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.mainframe);
    }

    static SharedPreferences prefFile() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(
                RuntimeEnvironment.getApplication().getString(R.string.pref_file), Context.MODE_PRIVATE);
    }

    @Test
    public void openingLoadsSavedSettingsAndShowsFourPreferences() {
        // The values are committed before the activity is built, because creating it is expected
        // to copy them into GameConfig.
        prefFile().edit().putInt("sCurAppVersion", 4).putInt("sStarCount", 12).putInt("starsSpeed", 5).commit();
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();

        assertEquals(4, config.savedAppVersion);
        assertEquals(12, config.starCount);
        assertEquals(5, config.starsSpeed);
        // Passing the key as the message names the missing preference when the check fails.
        for (String key : new String[] {"lp_starcount", "lp_starspeed", "ps_gdpr", "pref_main_ad"}) {
            assertNotNull(key, fragment(settings).findPreference(key));
        }
    }

    @Test
    public void chosenValuesReachGameConfigAtOnceAndAreSavedOnPause() {
        ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class).setup();
        PreferenceFragmentCompat fragment = fragment(controller.get());
        ((ListPreference) fragment.findPreference("lp_starcount")).setValue("15");
        ((ListPreference) fragment.findPreference("lp_starspeed")).setValue("4");
        // setValue alone is expected to update GameConfig at once, while the file keeps the old
        // values until the activity pauses.
        assertEquals(15, config.starCount);
        assertEquals(4, config.starsSpeed);

        // Pausing must write the count, the speed and an app version of 1; getInt's default of 0
        // would show a key that was never written.
        controller.pause();
        assertEquals(15, prefFile().getInt("sStarCount", 0));
        assertEquals(4, prefFile().getInt("starsSpeed", 0));
        assertEquals(1, prefFile().getInt("sCurAppVersion", 0));
    }

    @Test
    public void moreWallpapersDialogOkOpensTheStorePageAndCancelOnlyCloses() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        // getLatestDialog returns the most recently shown dialog, which is the one this click
        // opened.
        fragment(settings).findPreference("pref_main_ad").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog1_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel only closes the dialog, so no intent is recorded.
        assertNull(shadowOf(settings).getNextStartedActivity());

        fragment(settings).findPreference("pref_main_ad").performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog1_ok).performClick();
        assertFalse(dialog.isShowing());
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // OK starts ACTION_VIEW with the store page URI taken from R.string.developer_store_page.
        assertEquals(Uri.parse(settings.getString(R.string.developer_store_page)), started.getData());
    }

    @Test
    public void consentFormShowsOnceWhileRequired() {
        // b_2.shown counts every call to the form's a() in the process, so the test works from the
        // value it had before.
        int shown = c.a.a.b.b_2.shown;
        Robolectric.buildActivity(Settings.class).setup();
        assertEquals(shown + 1, c.a.a.b.b_2.shown);

        // The first form stored status 3 in the consent file, and c() then returns 3 instead of
        // its default 2, so a second Settings is expected not to show the form.
        Robolectric.buildActivity(Settings.class).setup();
        assertEquals(shown + 1, c.a.a.b.b_2.shown);
    }

    @Test
    public void consentPreferenceShowsTheFormAgain() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        int shown = c.a.a.b.b_2.shown;
        // The preference shows the form again even though the form shown at opening has already
        // set the status to 3.
        fragment(settings).findPreference("ps_gdpr").performClick();
        assertEquals(shown + 1, c.a.a.b.b_2.shown);
    }

    @Test
    public void backStartsTheLauncherShowsTheInterstitialAndFinishes() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        int shown = InterstitialAd.shown;
        settings.getOnBackPressedDispatcher().onBackPressed();

        // A back press is expected to start AppRedirection, hide the banner, show one interstitial
        // and finish.
        assertEquals(AppRedirection.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, settings.findViewById(R.id.adView).getVisibility());
        // InterstitialAd.show raises shown and runs the showed and dismissed callbacks at once, so
        // whatever follows dismissal has already run by this line.
        assertEquals(shown + 1, InterstitialAd.shown);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void bannerLoadsWithSettingsAndFollowsItsLifecycle() {
        ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class).setup();
        AdView banner = controller.get().findViewById(R.id.adView);
        // loaded, paused and destroyed are plain flags set by loadAd, pause or resume, and
        // destroy.
        assertTrue(banner.loaded);
        assertFalse(banner.paused);

        controller.pause();
        assertTrue(banner.paused);
        controller.resume();
        assertFalse(banner.paused);
        // destroy is reached through pause and stop, the order Android's lifecycle requires.
        controller.pause().stop().destroy();
        assertTrue(banner.destroyed);
    }
}
