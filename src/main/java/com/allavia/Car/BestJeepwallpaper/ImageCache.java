/*
 * Keeps one process-wide instance holding the application context, an LRU of up to 64 drawables
 * keyed by asset path, one worker thread and a main-thread handler. get returns a hit at once. On
 * a miss it queues a decode on the worker, which posts back so the drawable is built, cached and
 * handed to the callback on the main thread. decode is also called directly and synchronously by
 * the photo screen.
 */
package com.allavia.Car.BestJeepwallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Decodes asset images off the main thread and keeps the most recent ones in memory
 */
public final class ImageCache {

	private static ImageCache instance = null;

	private final Context context;
	private final LruCache<String, BitmapDrawable> cache = new LruCache<String, BitmapDrawable>(64);
	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	private final Handler handler = new Handler(Looper.getMainLooper());

	private ImageCache(Context context) {
		this.context = context;
	}

	/**
	 * synchronized stops two threads from each creating an instance. Only the application context
	 * is kept, so no activity is held by the singleton.
	 */
	public static synchronized ImageCache getInstance(Context context) {
		if (instance == null) {
			instance = new ImageCache(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * Returns the cached drawable of the asset, or null after starting to decode it. The decoded
	 * drawable is cached and handed to the callback on the main thread.
	 */
	public BitmapDrawable get(final String assetPath, final ThumbnailCallback callback) {
		final BitmapDrawable cached = cache.get(assetPath);
		// Two calls for the same path before the first decode finishes both miss and queue two
		// decodes. The later put replaces the earlier drawable, and each callback still runs.
		if (cached == null) {
			executor.execute(new Runnable() {
				@Override
				public void run() {
					final Bitmap bitmap = decode(context, assetPath);
					// A failed decode posts nothing, so the callback for that path is never
					// called.
					if (bitmap != null) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								final BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
								cache.put(assetPath, drawable);
								callback.onLoaded(drawable);
							}
						});
					}
				}
			});
		}
		return cached;
	}

	/**
	 * Returns the decoded asset, or null when it can't be read
	 */
	static Bitmap decode(Context context, String assetPath) {
		try {
			final InputStream in = context.getAssets().open(assetPath);
			try {
				// decodeStream returns null for bytes that are not an image, which callers see the
				// same as an unreadable asset.
				return BitmapFactory.decodeStream(in);
			} finally {
				// Closes the stream whether or not decoding succeeds. An IOException from close is
				// caught below as well and gives null.
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
