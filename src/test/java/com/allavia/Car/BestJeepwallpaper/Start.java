/*
 * Gives tests a launched gallery and prints its view tree. launch resolves the launcher through
 * the package manager, builds it with setup, then polls. Every 10 ms it idles the main looper so
 * posted decode results run, until no thumbnail keeps a tag, giving up after 500 rounds of about 5
 * seconds in all. show prints one line per view, indented by depth, with the view's id name, its
 * size and the size of any bitmap it shows.
 */
package com.allavia.Car.BestJeepwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host as a phone would, and prints what the screen holds:
 * mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	/**
	 * Starts the launcher activity that the manifest declares and waits until the main looper has
	 * shown every thumbnail that was being decoded.
	 */
	static Gallery184812 launch() throws Exception {
		final Context context = RuntimeEnvironment.getApplication();
		final Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The manifest's launcher is cast to Gallery184812 below, so a launcher of any other class
		// fails with ClassCastException.
		final Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		final Gallery184812 activity = (Gallery184812) Robolectric.buildActivity(launcher, intent).setup().get();
		// Decoding runs on ImageCache's worker thread, which idling the looper does not drive, so
		// a real sleep comes before each idle.
		for (int i = 0; i < 500 && waiting(activity.recyclerView); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	private static boolean waiting(RecyclerView recycler) {
		for (int i = 0; i < recycler.getChildCount(); i++) {
			if (recycler.getChildAt(i).findViewById(R.id.thumbnail).getTag() != null) {
				return true;
			}
		}
		// An empty grid counts as still waiting, since layout may not have placed a child yet. A
		// grid that never fills gives up after the 500 rounds.
		return recycler.getChildCount() == 0;
	}

	@Test
	public void show() throws Exception {
		final Gallery184812 activity = launch();
		System.out.println("Screen: " + activity.getTitle());
		print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
	}

	private static void print(View view, String indent) {
		String line = indent + view.getClass().getSimpleName();
		if (view.getId() != View.NO_ID) {
			// getResourceEntryName gives the id's name, for example thumbnail for R.id.thumbnail.
			line += " #" + view.getResources().getResourceEntryName(view.getId());
		}
		line += " " + view.getWidth() + "x" + view.getHeight();
		// Only bitmap drawables report an image size; other views print just their own size.
		if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
			final Bitmap bitmap = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
			line += ", shows a " + bitmap.getWidth() + "x" + bitmap.getHeight() + " image";
		}
		System.out.println(line);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
