/*
 * Gives screens a load call for a content ad that leaves the given layout untouched.
 */
package com.allavia.Car.BestJeepwallpaper;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad service's content ad: no ad network is bundled, so the ad slot stays empty.
 */
public final class ContentAd {
	public static void load(Activity activity, LinearLayout adLayout) {
	}
}
