/*
 * The picture file is made before the camera is asked, and if it cannot be made the screen toasts
 * and closes without starting the camera. When the camera answers, only RESULT_OK hands the file's
 * path on through the static AppTools.mediaImages and starts ShareActivity, and every answer
 * closes this screen. imageFile is static, so its value can still be read after this screen has
 * finished, as the share test does, and each onCreate replaces it.
 */
package com.calravex.fixit.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.calravex.fixit.Base.BaseClass;
import com.calravex.fixit.Utilities.AppTools;

import java.io.File;
import java.io.IOException;

/**
 * Asks the camera for a picture into a new file under AppTools.PHOTO_DIR, then opens the share
 * screen with it.
 */
public class TakePictureActivity extends BaseClass {

	static final int TAKE_PICTURE = 1;
	public static File imageFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// The previous imageFile is passed in and the returned file replaces it.
			imageFile = AppTools.makeFilewithDir(AppTools.PHOTO_DIR, imageFile);
		} catch (IOException e) {
			// An IOException ends the same way as a null result: the check below toasts and
			// closes.
			imageFile = null;
		}
		if (imageFile == null) {
			Toast.makeText(getApplicationContext(), "Cannot make the picture's file!",
					Toast.LENGTH_SHORT).show();
			finish();
			// Returning here keeps the camera intent from being built with a null file.
			return;
		}
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// EXTRA_OUTPUT tells the camera to write its picture into this file, which is why
		// onActivityResult reads the picture from imageFile and not from data.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
		startActivityForResult(intent, TAKE_PICTURE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			AppTools.mediaImages = imageFile.getPath();
			gotoActivity(ShareActivity.class);
		}
		// Runs on cancel too, so the camera screen never stays open behind the camera.
		finish();
	}
}
