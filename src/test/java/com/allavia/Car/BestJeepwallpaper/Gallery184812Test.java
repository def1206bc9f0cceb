/*
 * Drives the launched gallery under Robolectric. Each test starts from Start.launch with every
 * thumbnail drawn and a LegacyMediaStore registered for the authority media. The tests check the
 * grid, taps, the long-press menu, saving and setting wallpapers, the storage permission flow,
 * sharing through FileAssetProvider and the manifest's activity list. Helpers rebuild a
 * thumbnail's context menu to pick an item by group, read a photo's asset bytes, and unwrap the
 * chooser's target intent.
 */
package com.allavia.Car.BestJeepwallpaper;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.google.common.io.ByteStreams;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Gallery184812Test {
	private Gallery184812 activity;

	@Before
	public void setUp() throws Exception {
		activity = Start.launch();
		// Each test gets a new provider, so inserted rows restart at id 1, as the save test's
		// expected URIs assume.
		Robolectric.setupContentProvider(LegacyMediaStore.class, "media");
	}

	/** The menu that a long press builds for the thumbnail's view. */
	private static ContextMenuBuilder contextMenu(View thumbnail) {
		final ContextMenuBuilder menu = new ContextMenuBuilder(thumbnail.getContext());
		// Asks the view, its listener and its parents to add items, as a long press would, without
		// needing a touch event.
		thumbnail.createContextMenu(menu);
		return menu;
	}

	private static MenuItem menuItem(View thumbnail, int group) {
		final ContextMenuBuilder menu = contextMenu(thumbnail);
		// Only the first two items are looked at. If item 0 is not in the group, item 1 is
		// returned without checking its group; for example, group 3 gives item 1.
		return menu.getItem(0).getGroupId() == group ? menu.getItem(0) : menu.getItem(1);
	}

	private MenuItem menuItem(int position, int group) {
		// position is a child index of the RecyclerView, which matches the adapter position only
		// while the grid is unscrolled, as it is after launch.
		return menuItem(activity.recyclerView.getChildAt(position), group);
	}

	private byte[] photo(int position) throws Exception {
		final String name = activity.getResources().getStringArray(R.array.Gallery184812_photo_files)[position];
		// Reads the same asset path that Gallery184812_Content decodes, so byte comparisons check
		// the very file that was used.
		return ByteStreams.toByteArray(activity.getAssets().open("Gallery184812/gallery_0/" + name));
	}

	/** The intent that the chooser started last was opened around. */
	private Intent chooserTarget(String action) {
		// getNextStartedActivity removes the intent it returns, so successive calls check
		// successive starts in order.
		final Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		final Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(action, target.getAction());
		return target;
	}

	private static File savedFile(String name) {
		return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Best Jeep Wallpaper/" + name);
	}

	private void setWallpaperWithoutChooserApp() {
		shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
		// With checkActivities(true), Robolectric fails a start that no activity resolves, so the
		// chooser cannot open. The next test shows the wallpaper is then set directly.
		shadowOf(activity.getApplication()).checkActivities(true);
		activity.onContextItemSelected(menuItem(0, 1));
	}

	@Test
	public void launchShowsTheTitleAndAGridOfDecodedThumbnails() {
		assertEquals(activity.getString(R.string.Gallery184812_activity_title), activity.getTitle());
		// The default display is 320 x 470: columns of min(106, 156) leave 3.02 per row, so 4.
		assertEquals(4, ((GridLayoutManager) activity.recyclerView.getLayoutManager()).getSpanCount());
		final int entries = activity.getResources().getStringArray(R.array.Gallery184812_photo_index_files).length;
		// getChildCount counts only laid-out rows, so this holds while the whole index fits on the
		// 320 x 470 screen.
		assertEquals(entries, activity.recyclerView.getChildCount());
		for (int i = 0; i < entries; i++) {
			final ImageView thumbnail = activity.recyclerView.getChildAt(i).findViewById(R.id.thumbnail);
			// A null tag means ThumbnailCallback has already drawn the decoded thumbnail into this
			// view.
			assertNull(thumbnail.getTag());
			assertEquals(160, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());
		}
	}

	@Test
	public void tappingAThumbnailOpensItsPhoto() {
		activity.recyclerView.getChildAt(1).performClick();
		final Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Gallery184812_Content.class.getName(), intent.getComponent().getClassName());
		// The default of -1 makes a missing extra fail here, whereas the content screen itself
		// would fall back to 0.
		assertEquals(1, intent.getIntExtra("index_position", -1));

		final Gallery184812_Content content = Robolectric.buildActivity(Gallery184812_Content.class, intent).setup().get();
		final Bitmap photo = ((BitmapDrawable) ((ImageView) content.findViewById(R.id.photo)).getDrawable()).getBitmap();
		// 480 x 800 shows that the full photo was decoded, not its 160-wide thumbnail.
		assertEquals(480, photo.getWidth());
		assertEquals(800, photo.getHeight());
	}

	@Test
	public void longPressBuildsTheMenuOfThePosition() {
		final ContextMenuBuilder menu = contextMenu(activity.recyclerView.getChildAt(2));
		assertEquals(activity.getString(R.string.photo_context_menu_title), menu.getHeaderTitle());
		assertEquals(2, menu.size());
		assertEquals(activity.getString(R.string.photo_context_menu_wallpaper), menu.getItem(0).getTitle());
		assertEquals(1, menu.getItem(0).getGroupId());
		assertEquals(3, menu.getItem(1).getGroupId());
		// Both items share id 2 and differ only in group, 1 for wallpaper and 3 for share, which
		// is why menuItem selects by group.
		assertEquals(2, menu.getItem(0).getItemId());
		assertEquals(2, menu.getItem(1).getItemId());
	}

	@Test
	public void setAsWallpaperSavesANewCopyAndOpensTheChooserForItsMediaRow() throws Exception {
		shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
		// A second save must not overwrite the first: wallpaper.jpg is followed by wallpaper1.jpg.
		final String[] names = { "wallpaper.jpg", "wallpaper1.jpg" };
		for (int i = 0; i < names.length; i++) {
			activity.onContextItemSelected(menuItem(0, 1));
			assertArrayEquals(photo(0), Files.readAllBytes(savedFile(names[i]).toPath()));
			// Broadcast i is the scan request for save i. LegacyMediaStore numbers the row for
			// that file i + 1, which is the URI the chooser must receive.
			final Intent scan = shadowOf(activity).getBroadcastIntents().get(i);
			assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
			assertEquals(savedFile(names[i]).getPath(), scan.getData().getPath());
			final Intent target = chooserTarget("android.intent.action.ATTACH_DATA");
			assertEquals(Uri.parse("content://media/external/images/media/" + (i + 1)), target.getData());
			assertEquals("image/*", target.getType());
		}
	}

	@Test
	public void withoutAChooserAppTheWallpaperIsSetFromTheAsset() {
		setWallpaperWithoutChooserApp();
		// A width of 480 matches the full photo, not a thumbnail.
		assertEquals(480, shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
	}

	@Test
	public void wallpaperChangedAfterAChangeStartedHereToastsOnce() {
		setWallpaperWithoutChooserApp();
		activity.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		// Registered receivers get the broadcast through the main looper, so it is idled before
		// each check.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(activity.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
		// A second change with no new request from the app must not toast again, so the count
		// stays at one.
		activity.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void theRationaleRequestsThePermissionAndAGrantCarriesOnWithThePosition() throws Exception {
		// With a rationale due, the app first shows a dialog, and its negative button must request
		// nothing.
		shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
		activity.onContextItemSelected(menuItem(1, 1));
		final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.file_save_permission_request), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(activity).getLastRequestedPermission());

		activity.onContextItemSelected(menuItem(1, 1));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		final PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(2, request.requestCode);
		assertArrayEquals(new String[] { WRITE_EXTERNAL_STORAGE }, request.requestedPermissions);
		// The request itself is started as the platform's permission screen.
		shadowOf(activity).getNextStartedActivity();

		// A denial must start nothing, so no chooser follows.
		activity.onRequestPermissionsResult(2, request.requestedPermissions, new int[] { PackageManager.PERMISSION_DENIED });
		assertNull(shadowOf(activity).getNextStartedActivity());

		// The grant is also made on the shadow, so any permission check the app makes agrees with
		// the result. The saved bytes are photo 1's, which shows that the position chosen before
		// the dialog carried through.
		shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
		activity.onRequestPermissionsResult(2, request.requestedPermissions, new int[] { PackageManager.PERMISSION_GRANTED });
		assertArrayEquals(photo(1), Files.readAllBytes(savedFile("wallpaper.jpg").toPath()));
		chooserTarget("android.intent.action.ATTACH_DATA");
	}

	@Test
	public void withoutRationaleThePermissionIsRequestedDirectlyButNotForAnUnboundHolder() {
		// A holder that was created but never bound has no position, so selecting its item returns
		// false and requests nothing.
		final View unbound = activity.adapter.onCreateViewHolder(activity.recyclerView, 0).itemView;
		assertFalse(activity.onContextItemSelected(menuItem(unbound, 1)));
		assertNull(shadowOf(activity).getLastRequestedPermission());

		activity.onContextItemSelected(menuItem(0, 1));
		// With no rationale, the request goes out directly with code 2 and no dialog.
		assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
	}

	@Test
	public void shareSendsThePhotoThroughTheAssetProvider() throws Exception {
		// Group 3 is the share item.
		activity.onContextItemSelected(menuItem(2, 3));
		final Intent send = chooserTarget(Intent.ACTION_SEND);
		assertEquals("image/jpeg", send.getType());
		final Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertArrayEquals(photo(2), ByteStreams.toByteArray(activity.getContentResolver().openInputStream(stream)));
		// A missing asset reaches the caller as FileNotFoundException from
		// FileAssetProvider.openAssetFile.
		assertThrows(FileNotFoundException.class, () -> activity.getContentResolver().openInputStream(
				Uri.parse("content://com.allavia.Car.BestJeepwallpaper.provider.FileAssetProvider/Gallery184812/gallery_0/none.jpg")));
	}

	@Test
	public void activityClassesAreTheActivitiesTheManifestDeclares() throws Exception {
		final Set<String> declared = new HashSet<String>();
		for (ActivityInfo info : activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
			declared.add(info.name);
		}
		// Comparing sets ignores order and duplicates; only the two sets of names must match.
		assertEquals(declared, new HashSet<String>(Arrays.asList(activity.getActivityClasses())));
	}
}
