/*
 * Keeps inserted _data paths in a list. Unlike the platform MediaStore, query ignores projection
 * and selection and matches only selectionArgs[0], and update and delete change nothing.
 */
package com.allavia.Car.BestJeepwallpaper;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the MediaStore of the phones this app targets, whose images table takes rows that
 * name their file in _data (Robolectric's refuses them). Registered by the tests for the authority
 * "media"; row i + 1 is the file paths[i], and a query finds the rows whose _data is its argument.
 */
public class LegacyMediaStore extends ContentProvider {
	private final List<String> paths = new ArrayList<String>();

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		final MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media._ID });
		for (int i = 0; i < paths.size(); i++) {
			if (paths.get(i).equals(selectionArgs[0])) {
				cursor.addRow(new Object[] { i + 1 });
			}
		}
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		paths.add(values.getAsString(MediaStore.Images.Media.DATA));
		return ContentUris.withAppendedId(uri, paths.size());
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}
}
