/*
 * Declares the hooks each screen answers: its activity class names, an ad switch, a screen name, a
 * title and whether an interstitial is ready. Gallery184812_Content calls setupLayout after
 * super.onCreate, and setupLayout runs setLayout before setTitle.
 */
package com.allavia.Car.BestJeepwallpaper;

import android.app.Activity;
import android.content.Context;

/**
 * Base class of the app's screens. A subclass gives its layout and title, and setupLayout applies
 * them from the subclass's onCreate.
 */
public abstract class AndromoActivity extends Activity {

	/**
	 * Stand-in for the ad service's interstitial helper: no ad network is bundled, so an
	 * interstitial is never ready.
	 */
	public static class InterstitialHelper {
		public boolean isReady(Context context, String adUnitId) {
			return false;
		}
	}

	public abstract String[] getActivityClasses();

	protected abstract boolean isAdsEnabled();

	protected abstract String getScreenName();

	protected abstract String getTitleText();

	protected abstract boolean isInterstitialReady();

	protected abstract void setLayout();

	/**
	 * Empty by default, so a screen that does not override it shows no content ad.
	 */
	public void showContentAd() {
	}

	protected void setupLayout() {
		setLayout();
		setTitle(getTitleText());
	}
}
