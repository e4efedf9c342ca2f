/*
 * Settings screen that loads stored values into GameConfig and shows the preferences fragment and
 * a banner. On back, it returns to AppRedirection and shows an interstitial.
 */
package com.cysavan.starfall;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

public class Settings extends AppCompatActivity {

	private SettingsStore settingsStore = SettingsStore.getInstance();
	private AdManager adManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Load the saved settings
		SharedPreferences pref = this.getSharedPreferences(this.getString(R.string.pref_file), MODE_PRIVATE);
		settingsStore.loadSettings(pref);
		
		setContentView(R.layout.main);
		// Must follow setContentView, because AdManager's constructor looks up adView in this
		// layout and starts loading.
		adManager = new AdManager(Settings.this);

		// On recreation the fragment manager restores the existing fragment, so a new one is added
		// only on the first creation.
		if (savedInstanceState == null) {
			// Display the fragment as the main content.
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.replace(R.id.mainframe, new WallpaperSettingsFragment());
			ft.commit();
		}

		// Return to the redirection screen and show an ad when back is pressed
		getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				Intent intent = new Intent(Settings.this, AppRedirection.class);
				startActivity(intent);
				// displayAd shows the interstitial only if one has loaded; otherwise it only
				// starts a new load.
				adManager.displayAd();
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Each banner method skips its work when bannerAd is null.
		adManager.destroyBanner();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		adManager.pauseBanner();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		adManager.resumeBanner();
	}

}
