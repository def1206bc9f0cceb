package android.app.wallpaper;

/**
 * Stand-in for a class of Android SDK 36 that Robolectric's WallpaperManager shadow names: with it
 * on the test class path, WallpaperManager loads at SDK 35.
 */
public final class WallpaperDescription {
}
