/*
 * Robolectric tests checking that the app's launcher activity is HowItWorksActivity with its
 * continue label, and that tapping continue starts ProductLocationActivity. Both tests start
 * through launch(), so they also check the manifest's launcher entry instead of building the class
 * directly.
 */
package com.calravex.fixit.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.calravex.fixit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HowItWorksActivityTest {

	/** Starts the app as the launcher does: the activity that the manifest's launcher intent names. */
	static Activity launch() throws ClassNotFoundException {
		Context app = RuntimeEnvironment.getApplication();
		// This is null if the manifest declares no launcher activity, and the next line then
		// throws.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() runs create, start, resume and visible, so views and their click listeners exist
		// before a test touches them.
		return Robolectric.buildActivity(type, launch).setup().get();
	}

	@Test
	public void launcherOpensTheIntroWithItsLayout() throws Exception {
		Activity activity = launch();

		assertTrue(activity instanceof HowItWorksActivity);
		TextView tvcontinue = activity.findViewById(R.id.tvcontinue);
		assertEquals("Continue", tvcontinue.getText().toString());
	}

	@Test
	public void continueOpensTheMap() throws Exception {
		Activity activity = launch();

		activity.findViewById(R.id.tvcontinue).performClick();

		// getNextStartedActivity returns the intent that startActivity recorded; no second
		// activity is actually created.
		assertEquals(ProductLocationActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
