/*
 * Robolectric checks of three MyMethod helpers: the static getFont returns a typeface for a
 * context, the instance method showToast shows the given text, and the static hide closes the soft
 * keyboard for a view and returns false.
 */
package com.calravex.fixit.Utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyMethodTest {

	final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void loadsTheAppFont() {
		assertNotNull(MyMethod.getFont(context));
	}

	@Test
	public void showsAToast() {
		new MyMethod().showToast(context, "Saved", Toast.LENGTH_SHORT);

		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void hidesTheKeyboardAndReturnsFalse() {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		EditText edit = new EditText(context);
		// The keyboard is opened first, so the later check proves that hide closed it and that it
		// was not simply never shown.
		imm.showSoftInput(edit, 0);
		assertTrue(shadowOf(imm).isSoftInputVisible());

		// The caller passes the InputMethodManager, and this test checks its shadow afterwards.
		assertFalse(MyMethod.hide(edit, imm));

		assertFalse(shadowOf(imm).isSoftInputVisible());
	}
}
