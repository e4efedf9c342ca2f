package com.cysavan.starfall;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.preference.Preference;

/**
 * Registers itself as a preference listener in onResume and removes itself in onPause, so
 * GameConfig only tracks changes made while the fragment is between those two calls.
 */
public class WallpaperSettingsFragment extends androidx.preference.PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {
    private ConsentManager consentManager;

    private SettingsStore settingsStore = SettingsStore.getInstance();

    private GameConfig gameConfig = GameConfig.getInstance();
    private SceneManager sceneManager;
    private View rootView;


    public WallpaperSettingsFragment() {
        // The result is discarded; the call only makes sure the shared RandomUtil instance exists
        // before StarField uses it.
        RandomUtil.getInstance();
        sceneManager = SceneManager.getInstance();
    }

    private void showStoreDialog() {
        // rootView is assigned in onCreateView, so this dialog can only be built after
        // onCreateView has run; the only caller is the click handler attached there.
        final Dialog dialog = new Dialog(rootView.getContext());
        dialog.setContentView(R.layout.layout_dialog_two_btns);
        dialog.setTitle("Example Studio app store");
        dialog.setCancelable(true);

        TextView text = dialog.findViewById(R.id.dialog1text);
        text.setText("Visit Google Play to get more wallpapers?");

        Button cancelButton = dialog.findViewById(R.id.dialog1_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button applyButton = dialog.findViewById(R.id.dialog1_ok);
        applyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is closed before the launch is attempted, so it is gone whether or
                // not the intent can be started.
                dialog.dismiss();
                try {
                    Uri marketURI = Uri.parse(getString(R.string.developer_store_page));
                    startActivity(new Intent(Intent.ACTION_VIEW, marketURI));
                } catch (Exception e) {

                }
            }
        });

        dialog.show();
    }


    @Override
    public void onResume() {
        super.onResume();
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * Supplies the preferences for this fragment from the wallpaper settings XML.
     *
     * @param savedInstanceState previously saved state, or null
     * @param rootKey            key of the preference screen to root at, or null
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.wallpaper_settings, rootKey);
    }

    /**
     * Creates the fragment's view and attaches click handlers to the consent and store preferences.
     *
     * @param inflater           inflater used to create the views
     * @param container          parent view, or null
     * @param savedInstanceState previously saved state, or null
     * @return the fragment's root view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // A new ConsentManager is created each time the view is created, replacing any earlier
        // one.
        consentManager = new ConsentManager(getActivity());
        // consent preference opens the consent form
        Preference prefConsent = findPreference("ps_gdpr");
        // If the key is absent from the XML, the preference gets no click handler and nothing else
        // happens.
        if (prefConsent != null) {
            prefConsent.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    consentManager.showConsentForm();
                    // Returning true marks the click as handled.
                    return true;
                }
            });
        }

        // external store link
        Preference prefStore = findPreference("pref_main_ad");
        if (prefStore != null) {
            prefStore.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    showStoreDialog();
                    return true;
                }
            });
        }
        return rootView;
    }


    /**
     * Called on changes to {@link SharedPreferences} in this fragment
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // These values are stored as strings, so they must hold integer text or parseInt throws.
        // The defaults "6" and "2" apply only when the key has no stored value.
        if (key.equals("lp_starcount"))
            gameConfig.starCount = Integer.parseInt(sharedPreferences.getString("lp_starcount", "6"));
        if (key.equals("lp_starspeed"))
            gameConfig.starsSpeed = Integer.parseInt(sharedPreferences.getString("lp_starspeed", "2"));
    }

    @Override
    public void onPause() {
        super.onPause();
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        // The listener is removed before saving, so writes made by saveSettings do not reach
        // onSharedPreferenceChanged. updateEffects runs after the save.
        settingsStore.saveSettings(getPreferenceManager(), getString(R.string.pref_file));

        sceneManager.updateEffects();
    }


}
