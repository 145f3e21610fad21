package com.jallezo.livewallpaper.christmasmagic;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings screen, on the "settings" file that the wallpaper's engine listens to.
 */
public class Settings extends PreferenceActivity {
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getPreferenceManager().setSharedPreferencesName("settings");
		addPreferencesFromResource(R.xml.settings);
	}
}
