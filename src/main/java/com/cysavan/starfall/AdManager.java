/*
 * Loads and shows a banner ad and an interstitial ad through the Mobile Ads SDK for one activity.
 * The constructor initializes the SDK and starts both loads at once. The banner comes from the
 * activity's own layout, so the content view must be set first. The load callbacks fill and clear
 * interstitialAd, and displayAd reads it on the UI thread to decide between hiding the banner and
 * showing the ad, or only starting a new load. Settings calls the pause, resume and destroy
 * methods from its own lifecycle methods.
 */
package com.cysavan.starfall;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdManager {
    Activity activity;

    /**
     * Null until loadBanner runs; the null checks in the other banner methods cover calls made
     * before that.
     */
    private AdView bannerAd = null;
    /**
     * Holds one loaded ad that has not been shown yet. It is null before the first load finishes,
     * after a failed load, and after the shown ad is dismissed or fails to show.
     */
    private InterstitialAd interstitialAd = null;

    public AdManager(Activity activity) {
        this.activity = activity;
        initAds();
    }

    /**
     * Both loads start right after initialize is called, without waiting for its completion
     * listener, which does nothing.
     */
    private void initAds() {
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        loadBanner();
        loadInterstitial();
    }

    /**
     * When nothing is loaded, this call shows nothing and only starts a load, so an ad can appear
     * on a later displayAd call.
     */
    private void showInterstitial() {
        if (interstitialAd != null) {
            logMessage("Show Interstitial ad", Toast.LENGTH_SHORT);
            interstitialAd.show(activity);
        } else {
            logMessage("Interstitial ad not loaded, load again", Toast.LENGTH_SHORT);
            loadInterstitial();
        }
    }

    public void hideBanner() {
        if (bannerAd != null) {
            try {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bannerAd.setEnabled(false);
                        bannerAd.setVisibility(View.GONE);
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    public void loadBanner() {
        // Looks the view up in the activity's current layout; if that layout has no adView,
        // bannerAd is null and loadAd throws a NullPointerException.
        bannerAd = activity.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        String adUnitId = activity.getString(R.string.admob_interstitial_id);

        // The callback runs later; until onAdLoaded fires, interstitialAd keeps its previous
        // value.
        InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Keep the loaded ad until it is shown
                interstitialAd = ad;
                logMessage("Interstitial onAdLoaded()", Toast.LENGTH_SHORT);

                // Clearing the field on dismiss or on a failure to show means the next
                // showInterstitial call starts a new load instead of reusing an ad that was
                // already used.
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        interstitialAd = null;
                        logMessage("The ad was dismissed", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        interstitialAd = null;
                        logMessage("The ad failed to show", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        logMessage("The Interstitial ad was shown", Toast.LENGTH_SHORT);
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                interstitialAd = null;
                // The same formatted text, with domain, numeric code and message, goes to the
                // toast helper and to RandomUtil's log.
                String error = String.format("domain: %s, code: %d, message: %s", loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                logMessage("onAdFailedToLoad() with error: " + error, Toast.LENGTH_LONG);

                RandomUtil.getInstance().log("onAdFailedToLoad() with error: " + error);
            }
        });
    }

    public void destroyBanner() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    public void pauseBanner() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
    }

    public void resumeBanner() {
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    /**
     * Runs on the UI thread. The banner is hidden only when an interstitial is ready; with no ad
     * loaded, the banner stays and showInterstitial only reloads.
     */
    public void displayAd() {
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (interstitialAd != null) {
                        hideBanner();
                    }
                    showInterstitial();
                }
            });
        } catch (Exception e) {
        }
    }

    private void logMessage(CharSequence text, int duration) {
    }
}
