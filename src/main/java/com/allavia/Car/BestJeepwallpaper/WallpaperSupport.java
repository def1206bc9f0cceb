/*
 * Always reports the wallpaper option as enabled, on any device.
 */
package com.allavia.Car.BestJeepwallpaper;

/**
 * Whether the galleries offer "set as wallpaper"
 */
public final class WallpaperSupport {
	public static boolean isDisabled() {
		return false;
	}
}
