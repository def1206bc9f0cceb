/*
 * Shows a grid of thumbnails for images bundled as app assets, opens a full-size screen when one
 * is tapped, and offers a long-press menu to set an image as wallpaper or share it. PhotoAdapter
 * builds the grid from a string array and reports taps and menu choices back to the activity
 * through ItemClickListener, using the adapter position as the item id. Setting a wallpaper first
 * checks storage write permission and keeps the position in pendingItemPosition so
 * onRequestPermissionsResult can carry on. The image is then copied to the public Pictures folder,
 * registered with the media store and offered through an app chooser, or it is streamed straight
 * to WallpaperManager. A receiver registered in onCreate and removed in onDestroy shows a toast
 * when the wallpaper changes while wallpaperPending is set.
 */
package com.allavia.Car.BestJeepwallpaper;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@SuppressWarnings("deprecation")
public class Gallery184812 extends AndromoActivity implements ItemClickListener {
	
	/**
	 * Read once when the class loads. Both flags decide which context-menu entries the holders add
	 * and which menu actions run.
	 */
	private static boolean canSetWallpaper = !WallpaperSupport.isDisabled();
	private static boolean canShare = true;
	
	/**
	 * Shared by all instances and only asked whether an interstitial is ready under the "none"
	 * key.
	 */
	private static AndromoActivity.InterstitialHelper helper = new AndromoActivity.InterstitialHelper();
						
	/**
	 * Set to 2 before a permission request and passed to requestPermissions from the rationale
	 * dialog, so it has to match case 2 in onRequestPermissionsResult.
	 */
	int permissionRequestCode;
	/**
	 * Keeps the chosen position while the permission request runs, because the result arrives
	 * later in a separate callback.
	 */
	private int pendingItemPosition;

	private Uri saveImageToGallery(final int photoIndex, final boolean forWallpaper) {
		final String photoPath = this.getPhotoPath(photoIndex);		
		Uri photoFileUri = null;
		File dstFile = null;

		if (photoPath != "") {
			final Uri photoUri = Uri.parse(photoPath);
			if (photoUri != null) {
				String name = photoUri.getLastPathSegment();
				// The extension keeps its leading dot, for example ".jpg", because uniqueFilePath
				// appends it directly to the base name.
				String ext = name.substring(name.lastIndexOf("."));

				if (forWallpaper) {
					if (name == null || "".equals(name)) {
						name = "wallpaper";
						ext = ".jpg";
					} else {
						ext = name.substring(name.lastIndexOf("."));
						name = "wallpaper";
					}
				} else {
					if (name == null || "".equals(name)) {
						name = "image";
						ext = ".jpg";
					}
				}

				// Find destination directory
				File dstDir = null;
				// API 8 and later use the public Pictures directory. Older versions build the same
				// path by hand under the external storage root.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
					dstDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Best Jeep Wallpaper");
				} else {
					dstDir = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Best Jeep Wallpaper");
				}
				// If the folder cannot be created, opening the output file in copyAsset throws an
				// IOException, and the catch below returns null.
				if (!dstDir.exists()) {
					dstDir.mkdirs();
				}

				String dstFilePath = dstDir.getAbsolutePath();
				if (dstFilePath != null) {
					dstFilePath = uniqueFilePath(dstFilePath, name, ext);
				}

				if (dstFilePath != null) {
					photoFileUri = Uri.parse(dstFilePath);
					if (photoFileUri != null) {
						dstFile = new File(photoFileUri.getPath());
					}
				}

				if (dstFile != null) {
					try {
						// openFd only works for assets stored uncompressed in the package.
						// Otherwise it throws an IOException, which ends in the catch below.
						AssetFileDescriptor srcAsset = this.getResources().getAssets().openFd(photoPath);
						copyAsset(srcAsset, dstFile);
						// Asks the media scanner to index the new file so that gallery apps can
						// list it.
						sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, photoFileUri ));
					} catch (IOException e) {
						e.printStackTrace();
						// A null result makes the wallpaper caller show a failure toast.
						photoFileUri = null;
					}			
				}
			}
		}
		return photoFileUri;
	}
	
	/**
	 * Returns the content Uri of the MediaStore row whose DATA column equals the file's absolute
	 * path. If there is no such row but the file exists, it inserts a row holding only that path
	 * and returns the insert result. Otherwise it returns null. The chooser is given this content
	 * Uri, not the file Uri.
	 */
	private static Uri findMediaUri(final Context context, final File dstFile) {
		final String filePath = dstFile.getAbsolutePath();
		final Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID },
				MediaStore.Images.Media.DATA + "=? ",
				new String[] { filePath }, null);

		try {
			if (cursor != null && cursor.moveToFirst()) {
				final int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
				return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
			} else if (dstFile.exists()) {
				final ContentValues values = new ContentValues();
				values.put(MediaStore.Images.Media.DATA, filePath);
				return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			}
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
	
	private static String uniqueFilePath(String dstDir, String baseName, String fileExt) {
		String fileName = baseName + fileExt;
		File f = new File(dstDir, fileName);
		
		for (int i = 1; f.exists(); ++i) {
			fileName = baseName + i + fileExt;
			f = new File(dstDir, fileName);
		}
		return "file://" + dstDir + File.separator + fileName;
	}

	/**
	 * Streams the asset into dst in 8 KB chunks and overwrites any existing content. The
	 * IOException is rethrown so that saveImageToGallery can return null.
	 */
	private static void copyAsset(AssetFileDescriptor src, File dst) throws IOException {
		InputStream in = null;
		OutputStream out = null;
		try {
			final byte[] buffer = new byte[8192];
			in = new BufferedInputStream(src.createInputStream());
			out = new BufferedOutputStream(new FileOutputStream(dst));

			int bytesRead;
			// read returns -1 at the end of the stream. Only bytesRead bytes are written because
			// the last chunk is usually partial.
			while ((bytesRead = in.read(buffer)) != -1) {
				out.write(buffer, 0, bytesRead);
			}	  	
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e2) {
				e2.printStackTrace();
				throw e2;
			}		
		}
	}

	/**
	 * Adapter that shows the thumbnails of the gallery images
	 */
	public static final class PhotoAdapter extends RecyclerView.Adapter {

		/**
		 * ViewHolder to show the thumbnail of a specific image
		 */
		public static final class ThumbnailHolder extends RecyclerView.ViewHolder 
        implements View.OnClickListener, View.OnCreateContextMenuListener {
			/**
			 * Stays null if the inflated layout has no R.id.thumbnail view, and binding then skips
			 * this holder.
			 */
			ImageView thumbnail = null;
			private ItemClickListener listener;

			
            @Override
            public final void onClick(View v) {
                if (listener != null) {
                	// The current adapter position is handed to the activity, which opens the
                	// full-size screen at that index.
                	int position = getAdapterPosition();
                	listener.openPhoto(position);
                }	
            }
            
            @Override
            public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            	int position = getAdapterPosition();
        		menu.setHeaderTitle(R.string.photo_context_menu_title);
        		if (canSetWallpaper) {
            		// The group ids 1 (wallpaper) and 3 (share) are the cases switched on in
            		// onContextItemSelected. The item id carries the adapter position, which is
            		// RecyclerView.NO_POSITION when the holder is not bound.
            		menu.add(1, position, 0, R.string.photo_context_menu_wallpaper);
        		}
        		if (canShare) {
        			menu.add(3, position, 0, R.string.photo_context_menu_share);
        		}
        	}

			/**
			 * The context-menu listener is attached only when at least one action is enabled, so a
			 * long press never opens an empty menu. The thumbnail is sized as a thumbSize square.
			 */
			public ThumbnailHolder(View itemView, int thumbSize, ItemClickListener listener) {
				super(itemView);
				this.listener = listener;
                itemView.setOnClickListener(this);
				if (canSetWallpaper || canShare) {
					itemView.setOnCreateContextMenuListener(this);
				}
                thumbnail = itemView.findViewById(R.id.thumbnail);
                if (thumbnail != null) {
                	thumbnail.setLayoutParams(new LinearLayout.LayoutParams(thumbSize, thumbSize));
                }
			}

		}

		private final LayoutInflater inflater;
		private ImageCache imageLoader = null;
		/**
		 * Thumbnails come from this array, while the activity resolves a position through
		 * R.array.Gallery184812_photo_files at the same index. Both arrays therefore need the same
		 * order and length.
		 */
		int photoFilesArrayId = R.array.Gallery184812_photo_index_files;
		String[] photoFiles;
		Resources res;
        private int thumbSize;
        private ItemClickListener listener;
		
		public PhotoAdapter(Context context, int thumbSize, ItemClickListener listener) {
			this.inflater = LayoutInflater.from(context);
			imageLoader = ImageCache.getInstance(context);
            res = context.getResources();
            photoFiles = res.getStringArray(photoFilesArrayId);
            this.thumbSize = thumbSize;
            this.listener = listener;
		}
		
	    @Override
        public final int getItemCount() {
            // The item count follows the length of the thumbnail array.
            return photoFiles.length;
        }
	    
		@Override
		public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
			final ThumbnailHolder thumbHolder = (ThumbnailHolder) holder;
			if (thumbHolder != null && thumbHolder.thumbnail != null) {
				// Uses the same asset folder that getPhotoPath builds its paths from.
				String path = "Gallery184812/gallery_0/" + photoFiles[position];
				ThumbnailCallback callback = new ThumbnailCallback(thumbHolder.thumbnail, path);
				// The tag holds the path while the image may still be loading. It is cleared below
				// when the cache returns a drawable straight away.
				thumbHolder.thumbnail.setTag(path);
				// A non-null drawable from the cache is shown at once. A null result leaves the
				// display to the callback.
				BitmapDrawable value = imageLoader.get(path, callback);
				if (value != null) {
					thumbHolder.thumbnail.setImageDrawable(value);
					thumbHolder.thumbnail.setTag(null);
				}
			}			
		}

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            final View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.index_grid_entry, viewGroup, false);
            return new ThumbnailHolder(itemView, thumbSize, listener);
        }
		
	}


	/**
	 * ACTION_WALLPAPER_CHANGED arrives for any wallpaper change. The toast appears only when this
	 * activity has set wallpaperPending, and the flag is then cleared so the toast is not
	 * repeated.
	 */
	final class WallpaperSetReceiver extends BroadcastReceiver {

		private WallpaperSetReceiver() {}

		@Override
		public final void onReceive(final Context context, final Intent intent) {
			if (wallpaperPending) {
				Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
				wallpaperPending = false;
			}
		}

	}
	
	/**
	 * Returns the asset path of the photo at the given position, or an empty string
	 */
	private String getPhotoPath(int itemId) {
		// A blank entry in the array gives an empty string, and every caller checks for that
		// before using the path.
		String[] photoFiles = this.getResources().getStringArray(R.array.Gallery184812_photo_files);
        if (!"".equals(photoFiles[itemId])) {
        	return "Gallery184812/gallery_0/" + photoFiles[itemId];
        }
        return "";		
	}
	
	/**
	 * On Gingerbread and later, or when a chooser is supported, the work goes through the gallery
	 * copy and the chooser. Otherwise the asset is streamed directly to WallpaperManager.
	 */
	private void setAsWallpaper(int itemId) {
		if (canSetWallpaper) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD || WallpaperCompat.isChooserSupported()) {
				setAsWallpaperOrChooser(itemId);
			} else {
				String photoPath = getPhotoPath(itemId);
				if (photoPath != "") {
					try {
						// The flag is set before setStream so that the change broadcast, if it
						// arrives, finds it set and shows the success toast.
						wallpaperPending = true;
						final InputStream srcStream = this.getResources().getAssets().open(photoPath);
						try {
							WallpaperManager.getInstance(this).setStream(srcStream);
						} finally {
							// The stream is closed in finally, so it is released even if setStream
							// throws.
							srcStream.close();
						}
					} catch (IOException e) {
						wallpaperPending = false;
						Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
					}
				}
			}
		}
	}

	private void setAsWallpaperOrChooser(int itemId) {
		if (canSetWallpaper) {
			String photoPath = getPhotoPath(itemId);
			if (photoPath != "") {

				// canSetWallpaper is true at this point, so the copy is saved with the base name
				// "wallpaper".
				final Uri dstUri = saveImageToGallery(itemId, canSetWallpaper);
				if (dstUri == null) {
					Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
					return;
				}
				final File dstFile = new File(dstUri.getPath());
				// The chooser target needs a media content Uri. A null result here ends the method
				// without a message.
				final Uri mediaUri = findMediaUri(this, dstFile);
				
				if (mediaUri != null) {
					// Let the user pick an app to use the saved image with, e.g. as wallpaper.

					Intent intent = new Intent("android.intent.action.ATTACH_DATA");
					intent.setDataAndType(mediaUri, "image/*");
					intent.putExtra("mimeType", "image/*");
					// The grant flags let the chosen app open the media Uri.
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

					Intent chooserIntent = Intent.createChooser(intent, this.getString(R.string.set_as_chooser_title));
					// Needed when the chooser is started outside the activity's own task.
					chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					try {
						this.startActivity(chooserIntent);
					} catch (ActivityNotFoundException ex) {
						// This branch runs when no activity can handle the chooser. It uses the
						// compat fallback when one exists and otherwise sets the wallpaper
						// directly from the asset.
						if (WallpaperCompat.hasFallback()) {
							WallpaperCompat.startFallback(this);
						} else {
							// Fall back to setting the wallpaper directly
							try {
								if (photoPath != "") {
									try {
										wallpaperPending = true;
										final InputStream srcStream = this.getResources().getAssets().open(photoPath);
										try {
											WallpaperManager.getInstance(this).setStream(srcStream);
										} finally {
											srcStream.close();
										}
									} catch (IOException e) {
										wallpaperPending = false;
										Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
									}
								}
							} catch (NullPointerException e2) {
								
							}
						}
					}
				}
			}
		}
	}
	
	@Override
	public final String[] getActivityClasses() {
		// Supplies the base activity with the list of activity class names from resources.
		return getResources().getStringArray(R.array.activity_000_classes);
    }
	
	@Override
    public final void openPhoto(int position) {
		try {
			// The content screen is looked up by name. If the class is not present, the tap does
			// nothing. The position is passed as the "index_position" extra.
			Intent intent = new Intent(this, Class.forName("com.allavia.Car.BestJeepwallpaper.Gallery184812_Content"));
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        intent.putExtra("index_position", position);
	        ActivityStarter.start(this, intent);
		} catch (ClassNotFoundException e) {
		}
    }
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
    protected final boolean isAdsEnabled() {
		// Ads are turned off for this screen.
		return false;
	}

	@Override
    protected final String getScreenName() {
		return "Photo Index";
	}
	
	@Override
    protected final String getTitleText() {
		return this.getString(R.string.Gallery184812_activity_title);
	}
	
    @Override
    protected final boolean isInterstitialReady() {
    	return helper.isReady(this, "none");
    }
    
	@Override
	protected final void setLayout() {
		this.setContentView(R.layout.photo_index_main);
	}
	
	@Override
	public final void showContentAd() {
		super.showContentAd();
		// After the base behaviour runs, the content ad is loaded into contentAdLayout.
		ContentAd.load(this, findViewById(R.id.contentAdLayout));
	}

	@Override
	public boolean onContextItemSelected(MenuItem menuItem) {
		// The item id is the adapter position that onCreateContextMenu stored in the menu item.
		final int itemId = menuItem.getItemId();
		// A menu built for an unbound holder carries RecyclerView.NO_POSITION and does nothing here.
		if (itemId != RecyclerView.NO_POSITION) {
			switch (menuItem.getGroupId()) {
				case 1:
					if (canSetWallpaper) {
						// The request code and position are saved before the permission check, so
						// both the granted path and the later permission result use the same
						// position.
						permissionRequestCode = 2;
						pendingItemPosition = itemId;
						if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
							// The rationale dialog is shown when the system says an explanation is
							// due. OK requests the permission, and Cancel leaves the request
							// unmade.
							if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
								String message = this.getString(R.string.file_save_permission_request);
								DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
									@Override
									public final void onClick(DialogInterface dialog, int which) {
										if (which == DialogInterface.BUTTON_POSITIVE) {
											ActivityCompat.requestPermissions(Gallery184812.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
										}
									}					
								};
								android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
								builder.setMessage(message).setPositiveButton(android.R.string.ok, listener).setNegativeButton(android.R.string.cancel, listener).create().show();
							} else {
								// No explanation needed, we can request the permission.
								ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
							}
						} else {
							// The permission is already granted, so the wallpaper is set right
							// away.
							this.setAsWallpaper(pendingItemPosition);
						}
					}
					return true;
				// Group 2 is consumed without any action.
				case 2:
					return true;
				case 3:
					if (canShare) {
						Intent shareIntent = null;
						if (canShare) {
							Intent sendIntent = new Intent(Intent.ACTION_SEND);
							// The MIME type is set to image/jpeg for every asset.
							sendIntent.setType("image/jpeg");
							String photoPath = getPhotoPath(itemId);
							if (photoPath != "") {
								sendIntent.putExtra(Intent.EXTRA_STREAM,
										Uri.parse("content://com.allavia.Car.BestJeepwallpaper.provider.FileAssetProvider/" + photoPath));
								shareIntent = Intent.createChooser(sendIntent, this.getString(R.string.share_using));
							}
						}
						if (shareIntent != null) {
							this.startActivity(shareIntent);
						}
					}
					return true;
			}
		}
		// Other groups and NO_POSITION items are passed to the base activity.
		return super.onContextItemSelected(menuItem);
	}

	/**
	 * Assigned in the constructor because the inner receiver needs this activity instance to read
	 * wallpaperPending.
	 */
	private final BroadcastReceiver wallpaperReceiver;
	/**
	 * Set just before a direct setStream. It is cleared when the stream fails or when the receiver
	 * shows the success toast.
	 */
	private boolean wallpaperPending = false;

	// RecyclerView instance that displays the photo album:
    protected RecyclerView recyclerView;
    // Layout manager that lays out each card in the RecyclerView:
    protected RecyclerView.LayoutManager layoutManager;
    // Adapter that accesses the data set (a photo index):
    PhotoAdapter adapter;
    int photoIndex;
    private int lastPosition;
    private int columnWidth;
    private int columnCount;
    // Either a list or a grid
    private int layoutType;
 
    public Gallery184812() {
    	super();
    	// -1 marks the index as unset, and onCreate replaces it with the start index from
    	// AppPreferences.
    	photoIndex = -1;
    	lastPosition = -1;
    	wallpaperReceiver = new WallpaperSetReceiver();    	
    	columnWidth = 0;
    	columnCount = 0;
    	// 1 selects the grid layout in onCreate, and 0 or any other value selects a list.
    	layoutType = 1;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
		this.registerReceiver(wallpaperReceiver, filter);
		if (photoIndex == -1) {
			photoIndex = AppPreferences.getStartIndex(this);
		}
		
		this.setupLayout();
		
		recyclerView = findViewById(R.id.recycler);
		if (recyclerView != null) {
			Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
			// The column width is a third of the shorter screen side. On a 1080x1920 screen this
			// gives min(360, 640) = 360, so 1080 / 360 = 3 columns of 360 px. On 1920x1080 the
			// width is also 360, and 1920 / 360 = 5.33, which is rounded up to 6.
			columnWidth = Math.min(display.getWidth() / 3, display.getHeight() / 3);
			columnCount = display.getWidth() / columnWidth;
			// Rounds the column count up when the width does not divide evenly.
			if (columnCount < (double) display.getWidth() / columnWidth) {
				columnCount += 1;
			}
			// Constrain column width to fit horizontally:
			columnWidth = display.getWidth() / columnCount;
	        recyclerView.setHasFixedSize(true);
	
	        // Choose a layout manger for the card collection:
			switch (layoutType) {
	        	case 0:
			        layoutManager = new LinearLayoutManager(this);
					break;
	        	case 1:
	        		layoutManager = new GridLayoutManager(this, columnCount);
	        		break;
	        	default:
	        		layoutManager = new LinearLayoutManager(this);
	        		break;
	        }
	        recyclerView.setLayoutManager(layoutManager);
	        adapter = new PhotoAdapter(this, columnWidth, this);
            if (layoutType == 1) {
		        // The spacing decoration is added only to the grid layout.
		        GridSpacingDecoration itemDecoration = new GridSpacingDecoration(this, 4.0f);
		        recyclerView.addItemDecoration(itemDecoration);
            }
	        recyclerView.setAdapter(adapter);
		}	
		ContentAd.load(this, findViewById(R.id.contentAdLayout));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the receiver registered in onCreate.
		this.unregisterReceiver(wallpaperReceiver);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}


	@Override
	public void onRequestPermissionsResult(final int requestCode,
			final String[] permissions, final int[] grantResults) {
		switch (requestCode) {
			case 2:
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// Resumes with the position saved before the request. A denied or cancelled
					// request does nothing.
					setAsWallpaper(pendingItemPosition);
				}
				break;
	
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
		}
	}
}
