/*
 * Callback whose one method receives the tapped thumbnail's position.
 */
package com.allavia.Car.BestJeepwallpaper;

/**
 * Told when a thumbnail of the photo index is tapped
 */
public interface ItemClickListener {
	void openPhoto(int position);
}
