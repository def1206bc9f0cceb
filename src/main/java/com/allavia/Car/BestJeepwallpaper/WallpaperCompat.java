/*
 * Gives fixed answers about wallpaper routes: both checks return false. startFallback opens the
 * platform picker through ACTION_SET_WALLPAPER.
 */
package com.allavia.Car.BestJeepwallpaper;

import android.app.Activity;
import android.content.Intent;

/**
 * Ways to set a wallpaper beside the "set as" chooser
 */
public final class WallpaperCompat {
	/**
	 * Platforms older than API level 9 have no "set as" chooser.
	 */
	public static boolean isChooserSupported() {
		return false;
	}

	/**
	 * No fallback app is bundled, so the wallpaper is set directly from the asset.
	 */
	public static boolean hasFallback() {
		return false;
	}

	/**
	 * Opens the system's wallpaper picker.
	 */
	public static void startFallback(Activity activity) {
		// startActivity throws ActivityNotFoundException if no app handles ACTION_SET_WALLPAPER.
		activity.startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
	}
}
