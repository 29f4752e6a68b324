/*
 * A Robolectric check that AppTools.makeFilewithDir, given a folder under external storage and no
 * previous file, makes the missing folder and an empty .jpg in it whose name is built from the
 * current date.
 */
package com.calravex.fixit.Utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppToolsTest {

	@Test
	public void makesTheMissingFolderAndAnEmptyDatedPhoto() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory() + AppTools.PHOTO_DIR);
		// The folder must not exist yet, so the test proves that the method creates it.
		assertFalse(folder.exists());

		File file = AppTools.makeFilewithDir(AppTools.PHOTO_DIR, null);

		assertEquals(folder, file.getParentFile());
		assertTrue(file.isFile());
		// The file exists but is empty: the method only reserves it for the camera to fill.
		assertEquals(0, file.length());
		// Date.toString() with spaces and colons as underscores, then 0-999, then Image.jpg.
		assertTrue(file.getName(), file.getName().matches(
				"\\w{3}_\\w{3}_\\d{2}_\\d{2}_\\d{2}_\\d{2}_\\S+_\\d{4}\\d{1,3}Image\\.jpg"));
	}
}
