/*
 * Robolectric tests for the share screen, reached by the same path a user takes: the map's
 * continue button, TakePictureActivity, a simulated camera that writes a picture, then the intent
 * that the camera screen started. They check that the picture is shown, that share sends it
 * through a chooser with fixed hashtags, and that back closes the screen.
 */
package com.calravex.fixit.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.calravex.fixit.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

	ShareActivity activity;

	/** Reaches the share screen as a user does: map, camera, then share. */
	@Before
	public void takeAPicture() throws Exception {
		// openFromTheMap also registers the media provider that the camera step needs.
		TakePictureActivity camera = TakePictureActivityTest.openFromTheMap();
		TakePictureActivityTest.camera(camera, Activity.RESULT_OK);
		Intent intent = shadowOf(camera).getNextStartedActivity();
		// The activity is built from the intent TakePictureActivity started, while the picture's
		// path travels in the static AppTools.mediaImages.
		activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
	}

	@Test
	public void sharesThePictureThroughAChooser() {
		assertNotNull(((ImageView) activity.findViewById(R.id.ivImage)).getDrawable());

		activity.findViewById(R.id.tvshare).performClick();

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share Image!", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals(Uri.fromFile(TakePictureActivity.imageFile), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("#FixitApp\n#Karachi\n#SupportFixit", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backFinishes() {
		activity.findViewById(R.id.tvBack).performClick();

		assertTrue(activity.isFinishing());
	}
}
