/*
 * Singleton that copies the three stored settings between a preferences file and GameConfig, under
 * the keys sCurAppVersion, sStarCount and starsSpeed.
 */
package com.cysavan.starfall;

import android.content.SharedPreferences;

public class SettingsStore {
	// Holds instance of this singleton
	private static SettingsStore instance;

	private GameConfig config = GameConfig.getInstance();

	private SettingsStore() {
	}

	public static synchronized SettingsStore getInstance() {

		if (instance == null) {
			instance = new SettingsStore();
		}
		return instance;
	}

	public void loadSettings(SharedPreferences pref) {
		// Missing keys fall back to 1, 7 and 2, the same defaults LiveWallpaper uses when it reads
		// the file.
		this.config.savedAppVersion = pref.getInt("sCurAppVersion", 1);
		this.config.starCount = pref.getInt("sStarCount", 7);
		this.config.starsSpeed = pref.getInt("starsSpeed", 2);
	}

	public void saveSettings(androidx.preference.PreferenceManager pref, String prefFileName) {
		// The name is set first so getSharedPreferences returns that file. apply writes in the
		// background and returns at once.
		pref.setSharedPreferencesName(prefFileName);
		SharedPreferences.Editor edit = pref.getSharedPreferences().edit();
		edit.putInt("sCurAppVersion", this.config.savedAppVersion);
		edit.putInt("sStarCount", this.config.starCount);
		edit.putInt("starsSpeed", this.config.starsSpeed);
		edit.apply();
	}
}
