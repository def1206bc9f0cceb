/*
 * Builds the full-photo screen. onCreate applies the layout and title through setupLayout, then
 * decodes the chosen asset synchronously on the main thread and shows it in R.id.photo. Ads and
 * interstitials are off.
 */
package com.allavia.Car.BestJeepwallpaper;

import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the full photo of the index position that Gallery184812 passes as "index_position"
 */
public class Gallery184812_Content extends AndromoActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before findViewById, since setLayout sets the content view that holds
		// R.id.photo.
		this.setupLayout();
		// Without the extra, position 0 shows the first photo. A position past the end of
		// photoFiles throws ArrayIndexOutOfBoundsException.
		final int position = getIntent().getIntExtra("index_position", 0);
		final String[] photoFiles = getResources().getStringArray(R.array.Gallery184812_photo_files);
		((ImageView) findViewById(R.id.photo)).setImageBitmap(ImageCache.decode(this, "Gallery184812/gallery_0/" + photoFiles[position]));
	}

	@Override
	public final String[] getActivityClasses() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected final boolean isAdsEnabled() {
		return false;
	}

	@Override
	protected final String getScreenName() {
		return "Photo";
	}

	@Override
	protected final String getTitleText() {
		return this.getString(R.string.Gallery184812_Content_activity_title);
	}

	@Override
	protected final boolean isInterstitialReady() {
		return false;
	}

	@Override
	protected final void setLayout() {
		this.setContentView(R.layout.photo_content_main);
	}
}
