/*
 * Stand-in for the mobile ads SDK's banner view: shows nothing, keeps whether it was loaded,
 * paused or destroyed.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public boolean loaded, paused, destroyed;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This only sets loaded; the SDK's AdView requests an ad and shows it.
     */
    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
    }
}
