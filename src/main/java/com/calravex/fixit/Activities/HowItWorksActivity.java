/*
 * Shows the how-it-works screen and, when the continue text is tapped, moves on to the product
 * location screen through the base class's gotoActivity.
 */
package com.calravex.fixit.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calravex.fixit.Base.BaseClass;
import com.calravex.fixit.R;

public class HowItWorksActivity extends BaseClass{
	
	TextView tvcontinue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_how_it_works);
		
		Init();
		
	}

	private void Init() {
		
		// The layout must contain tvcontinue, or findViewById returns null and setting the
		// listener below throws.
		tvcontinue	=	(TextView) findViewById(R.id.tvcontinue);
	
		
		tvcontinue.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				gotoActivity(ProductLocationActivity.class);
			}
		});
		
		
	}

}
