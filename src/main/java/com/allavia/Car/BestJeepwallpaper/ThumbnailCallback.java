/*
 * Ties a finished decode to the view and asset path it was requested for.
 */
package com.allavia.Car.BestJeepwallpaper;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Shows a decoded thumbnail in its view, unless the view's tag no longer names the path, i.e. the
 * view was bound to another photo meanwhile.
 */
public class ThumbnailCallback {
	private final ImageView view;
	private final String path;

	public ThumbnailCallback(ImageView view, String path) {
		this.view = view;
		this.path = path;
	}

	public void onLoaded(BitmapDrawable drawable) {
		// Calling path.equals means a null tag simply fails the check. Clearing the tag afterwards
		// marks the view as done, which is what Start.waiting polls for.
		if (path.equals(view.getTag())) {
			view.setImageDrawable(drawable);
			view.setTag(null);
		}
	}
}
