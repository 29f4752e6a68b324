/*
 * Subclasses call gotoActivity to start another screen by class, and must override onClick, which
 * does nothing here, to act on the clicks they register for.
 */
package com.calravex.fixit.Base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Base screen: listens to its own views' clicks and opens the next screen.
 */
public class BaseClass extends Activity implements View.OnClickListener {

	public void gotoActivity(Class<?> activity) {
		startActivity(new Intent(this, activity));
	}

	@Override
	public void onClick(View v) {

	}
}
