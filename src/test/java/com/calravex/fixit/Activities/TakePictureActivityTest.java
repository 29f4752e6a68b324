/*
 * Robolectric tests for the camera screen, opened from the map's continue button as in the app. No
 * camera runs: camera() writes a small JPEG into the file named by the request's EXTRA_OUTPUT and
 * then delivers the result, so TakePictureActivity sees a real picture. The static
 * TakePictureActivity.imageFile and AppTools.mediaImages carry values between screens and between
 * tests, which is why the cancel test sets mediaImages first.
 */
package com.calravex.fixit.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.calravex.fixit.R;
import com.calravex.fixit.Utilities.AppTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class TakePictureActivityTest {

	/**
	 * The device's media provider, which Robolectric lacks: Android 11 and later scan a file:// Uri
	 * that an app targeting less hands to the camera, and hand on the content Uri that the scan
	 * gives. This one gives content://media followed by the file's path.
	 */
	static class MediaProvider extends ContentProvider {
		@Override public Bundle call(String method, String path, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://" + MediaStore.AUTHORITY + path));
			return out;
		}
		@Override public boolean onCreate() { return true; }
		/**
		 * These only satisfy ContentProvider's abstract methods and answer with null or 0.
		 */
		@Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	/** Opens the camera screen from the map's continue button. */
	static TakePictureActivity openFromTheMap() {
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
		ProductLocationActivity map = Robolectric.buildActivity(ProductLocationActivity.class).setup().get();
		map.findViewById(R.id.tvcontinue).performClick();
		Intent intent = shadowOf(map).getNextStartedActivity();
		// The camera screen is built from the intent the map started, as on a device.
		return Robolectric.buildActivity(TakePictureActivity.class, intent).setup().get();
	}

	/** Plays the camera: writes a picture into the asked file and answers with resultCode. */
	static void camera(TakePictureActivity activity, int resultCode) throws Exception {
		// This consumes the recorded ACTION_IMAGE_CAPTURE request, so a later
		// getNextStartedActivity sees only what the result handler starts.
		Intent asked = shadowOf(activity).getNextStartedActivity();
		Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// A 4x4 RGB JPEG is enough for the share screen to show an image. ImageIO needs the photo
		// folder that onCreate made to exist.
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", new File(output.getPath()));
		// receiveResult calls onActivityResult with the request's code and null data.
		shadowOf(activity).receiveResult(asked, resultCode, null);
	}

	@Test
	public void asksTheCameraToWriteIntoANewEmptyPhoto() {
		TakePictureActivity activity = openFromTheMap();

		Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
		File file = TakePictureActivity.imageFile;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
		assertEquals(file.getPath(), ((Uri) asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		// PHOTO_DIR is joined to the storage path as plain text, so this equality holds only if
		// PHOTO_DIR begins with a separator.
		assertEquals(new File(Environment.getExternalStorageDirectory() + AppTools.PHOTO_DIR),
				file.getParentFile());
		assertTrue(file.getName().endsWith(".jpg"));
		// Length 0 shows the file is made empty before the camera is asked, and only the camera
		// fills it.
		assertEquals(0, file.length());
	}

	@Test
	public void aTakenPictureGoesToTheShareScreen() throws Exception {
		TakePictureActivity activity = openFromTheMap();

		camera(activity, Activity.RESULT_OK);

		assertEquals(TakePictureActivity.imageFile.getPath(), AppTools.mediaImages);
		assertEquals(ShareActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aCancelledCameraSharesNothing() throws Exception {
		// A value set beforehand lets the check below show that a cancel leaves mediaImages as it
		// was, whatever an earlier test stored.
		AppTools.mediaImages = "";
		TakePictureActivity activity = openFromTheMap();

		camera(activity, Activity.RESULT_CANCELED);

		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("", AppTools.mediaImages);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void whenNoFileCanBeMadeItSaysSoAndCloses() throws Exception {
		// A plain file where the photo folder should be keeps the folder from being made.
		File fixIt = new File(Environment.getExternalStorageDirectory() + "/FixIt");
		// createNewFile returns false if something already exists there, so the assertion also
		// requires a fresh location.
		assertTrue(fixIt.createNewFile());

		// TakePictureActivity reads nothing from its intent and fails before reaching the camera,
		// so a bare build needs neither the map nor the media provider.
		TakePictureActivity activity = Robolectric.buildActivity(TakePictureActivity.class).setup().get();

		// No camera request was recorded, so onCreate returned before startActivityForResult.
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		assertEquals("Cannot make the picture's file!", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}
}
