/*
 * Reads settings from the app's default shared preferences.
 */
package com.allavia.Car.BestJeepwallpaper;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The app's stored settings
 */
@SuppressWarnings("deprecation")
public final class AppPreferences {
	/**
	 * Returns the photo index a gallery starts at, 0 unless one was stored
	 */
	public static int getStartIndex(Context context) {
		// A missing key gives 0, the first photo. A value stored under another type makes getInt
		// throw ClassCastException.
		return PreferenceManager.getDefaultSharedPreferences(context).getInt("start_index", 0);
	}
}
