/*
 * Holds the photo folder path and the current image path shared between screens, and creates new
 * JPEG files under external storage.
 */
package com.calravex.fixit.Utilities;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Random;

public final class AppTools {
	public static final String PHOTO_DIR = "/FixIt/Photo";
	public static String mediaImages = ""; 
	
	/**
	 * Ignores the passed file and returns a new empty file in the external storage directory plus
	 * dirName, creating missing folders first, or null if mkdirs fails. The name joins the date
	 * text with spaces and colons turned into underscores, a random number from 0 to 999, and
	 * "Image.jpg".
	 */
	public static File makeFilewithDir(String dirName, File file)
			throws IOException {
		File folder;
		String state = Environment.getExternalStorageState();
		if (state.contains(Environment.MEDIA_MOUNTED)) {
			folder = new File(Environment.getExternalStorageDirectory()
					+ dirName);
		} else {
			folder = new File(Environment.getExternalStorageDirectory()
					+ dirName);
		}

		boolean success = true;

		if (!folder.exists()) {
			success = folder.mkdirs();

		}

		if (success) {

			Date date = new Date();
						
			file = new File(folder.getAbsolutePath() + File.separator
					+ date.toString().replace(" ", "_").replace(":", "_")
					+ new Random().nextInt(1000) + "Image.jpg");
			file.createNewFile();
			

		} else {

			file = null;

		}

		return file;

	}
	
	
	
}
