/*
 * Shows a screen with two buttons: one opens the system live wallpaper screen for LiveWallpaper,
 * the other opens the Settings activity. Both paths call finish, so this activity closes after
 * either choice.
 */
package com.cysavan.starfall;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

/*
 * Lets the user set the live wallpaper or open its settings
 */
public class AppRedirection extends Activity {
	private String wallpaperName;
	private ProgressBar progressBar;
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_app_redirect);
		wallpaperName = getString(R.string.app_name);
        // The progress bar is optional in the layout, so each use is null-checked; it starts
        // hidden and is shown only while Settings launches.
        progressBar = findViewById(R.id.progressBar_cyclic);
        if (this.progressBar != null)
        {
          this.progressBar.setVisibility(View.GONE);
        }
		
		Button button = findViewById(R.id.button1);
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AppRedirection.this.followWallpaperLauncher();
			}
		});

		Button buttonSettings = findViewById(R.id.button2);
		buttonSettings.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Show a progress indicator
				if (AppRedirection.this.progressBar != null)
				{
					AppRedirection.this.progressBar.setVisibility(View.VISIBLE);
				}

				// Launch the settings activity and close this one
				Intent intent = new Intent(AppRedirection.this.getBaseContext(), Settings.class);
				// Settings starts in a new task and this activity finishes right after, so back
				// from Settings does not return here; Settings starts AppRedirection again itself.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				AppRedirection.this.finish();
			}

		});

	}
	private void followWallpaperLauncher()
	{
		Intent intent = new Intent();
		// On API 16 and up, the intent names the LiveWallpaper service so its preview opens
		// directly. Older versions get the general chooser and a toast asking the user to pick the
		// wallpaper by the app name.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)  // API 15
		{
			// Open the preview of this live wallpaper directly
			intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			final String packageName = LiveWallpaper.class.getPackage().getName();
			String liveServiceName = LiveWallpaper.class.getCanonicalName();
			// The component is built from LiveWallpaper's Java package name and canonical class
			// name.
			intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
					new ComponentName(packageName, liveServiceName));
		}
		else
		{
			intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);

			Toast.makeText(getApplicationContext(), "Please select '" + wallpaperName + "'!", Toast.LENGTH_SHORT).show();
		}

		try {
			// If no activity handles the intent, startActivityForResult throws. The fallback
			// reuses the same intent and changes only the action to the chooser; if that throws
			// too, only a toast is shown.
			startActivityForResult(intent,0);
		} catch (Exception e1) {
			// Fall back to the live wallpaper chooser
			try
			{
				intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
				startActivityForResult(intent,0);
				Toast.makeText(getApplicationContext(), "Please select '" + wallpaperName + "' manually!", Toast.LENGTH_LONG)
						.show();
			}
			catch (Exception e2) {
				Toast.makeText(getApplicationContext(), "Please select '" + wallpaperName + "' manually!",
						Toast.LENGTH_LONG).show();
			}
		}
		// Runs on every path, including when both launches failed.
		finish();
	}

}
