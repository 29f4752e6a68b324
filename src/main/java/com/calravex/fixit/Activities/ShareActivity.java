/*
 * Shows the captured photo and lets the user share it or go back. The preview comes from the path
 * string in AppTools.mediaImages, while sharing sends the File held in
 * TakePictureActivity.imageFile, so both must refer to the same picture before this screen opens.
 */
package com.calravex.fixit.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calravex.fixit.Base.BaseClass;
import com.calravex.fixit.R;
import com.calravex.fixit.Utilities.AppTools;

import java.io.File;

public class ShareActivity extends BaseClass {

	ImageView ivImage;
	TextView tvshare;
	LinearLayout tvBack;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		
		Init();
	}

	private void Init() {
		
		ivImage	=	(ImageView) findViewById(R.id.ivImage);
		ivImage.setImageURI(Uri.parse(AppTools.mediaImages));
		tvBack	=	(LinearLayout) findViewById(R.id.tvBack);
		tvshare	=	(TextView) findViewById(R.id.tvshare);
		
		// Passing this only compiles because the activity is a View.OnClickListener; onClick below
		// tells the two views apart by id.
		tvBack.setOnClickListener(this);
		tvshare.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvshare:							// Share images
			
			shareImage();
			break;
		case R.id.tvBack:
			// After finish, control falls into the default case, which only breaks.
			finish();
			
		default:
			break;
		}
	}

	/**
	 * Sends an ACTION_SEND intent carrying the image as a file URI and hashtag text as EXTRA_TEXT,
	 * shown through a system chooser titled "Share Image!".
	 */
	private void shareImage(){
	    Intent share = new Intent(Intent.ACTION_SEND);
	    share.setType("image/*");
	    File imageFileToShare = TakePictureActivity.imageFile;
	    Uri uri = Uri.fromFile(imageFileToShare);
	    
	    share.putExtra(Intent.EXTRA_TEXT, "#FixitApp\n#Karachi\n#SupportFixit");
        share.putExtra(Intent.EXTRA_STREAM,uri);
        startActivity(Intent.createChooser(share, "Share Image!"));
	}
}
