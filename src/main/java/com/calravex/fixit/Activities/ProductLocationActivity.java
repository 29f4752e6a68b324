/*
 * Shows a map with a marker at the device's last known position and one marker for each place held
 * in MyMethod's shared lists, then lets the user go back or continue to the picture screen. On
 * creation it reads the last GPS or network fix, copies it into MyMethod's static latitude and
 * longitude, and then draws the map from that shared state. The marker lists (latitude, longitude,
 * name, distance) are read index by index, so they must be filled together before this screen
 * opens. While resumed it also listens for network location updates, and it drops all of its
 * updates on destroy, but its listener callbacks do nothing.
 */
package com.calravex.fixit.Activities;

import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.calravex.fixit.R;
import com.calravex.fixit.Utilities.MyMethod;

import java.util.List;
import java.util.Locale;

public class ProductLocationActivity extends FragmentActivity implements LocationListener {
	LinearLayout back;
	TextView tvcontinue;
	GoogleMap googleMap;
	SupportMapFragment sMapFragment;
	/**
	 * Last position found by showCurrentLocation; it stays null until some provider has reported a
	 * fix.
	 */
	LatLng current;

	ConnectivityManager connMgr;
	NetworkInfo mobileNetworkInfo, wifiNetworkInfo;

	LocationManager lm;
	Location loc;
	Geocoder gc;
	LocationListener locationListener;

	double lat, longi;
	MyMethod myMethod;
	/**
	 * Copies of MyMethod's shared lists, fetched in callMap and indexed together.
	 */
	List<Double> listLat, listLongi;
	List<String> listName, listDist;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_location);

		lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		gc = new Geocoder(this, Locale.ENGLISH);
		myMethod = new MyMethod();
		// showCurrentLocation can return null when neither provider has a last known fix, and
		// reading latitude from null throws; the catch turns that case into a toast, and the map
		// is still drawn below.
		try {
			showCurrentLocation();
			myMethod.setLat(showCurrentLocation().latitude);
			myMethod.setLon(showCurrentLocation().longitude);

		} catch (NullPointerException e) {
			Toast.makeText(getApplicationContext(),
					"Cannot get location, please make sure GPS or Network Location is enabled!!",
					Toast.LENGTH_SHORT).show();
		}


		// When no fix was found, MyMethod still holds whatever position was stored earlier, or 0.0
		// for both values if nothing was ever set.
		callMap();

		back = (LinearLayout) findViewById(R.id.tvBack);

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});

		tvcontinue	=	(TextView) findViewById(R.id.tvcontinue);

		tvcontinue.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ProductLocationActivity.this, TakePictureActivity.class);
				startActivity(intent);
			}
		});

	}

	/**
	 * Markers are only drawn when checkNetwork and then checkGPS both return true; with no
	 * network, checkGPS is skipped by short-circuiting. The user's marker goes first, then one
	 * marker per stored place.
	 */
	public void callMap() {
		sMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

		googleMap = sMapFragment.getMap();
		

		if (checkNetwork() && checkGPS()) {
			listLat = myMethod.getListLat();

			listLongi = myMethod.getListLongi();
			listName = myMethod.getListName();
			listDist = myMethod.getListDist();

			// Reads the static position that onCreate stored, giving the user's marker an empty
			// title and no snippet.
			LatLng ll = new LatLng(MyMethod.getLat(), MyMethod.getLon());
			showMarkersInMap(ll, "", R.mipmap.pointer);

			try {
				if (!listLat.equals(0)) {
					// Index i picks the same entry from all four lists, e.g. with two latitudes
					// markers go at (listLat[0], listLongi[0]) and (listLat[1], listLongi[1]),
					// titled from listName and captioned from listDist. A null list throws
					// NullPointerException, which the catch below swallows, so no place markers
					// are added.
					for (int i = 0; i < listLat.size(); i++) {
						LatLng latlon2 = new LatLng(listLat.get(i), listLongi.get(i));

						showMarkersInMap(latlon2, listName.get(i), listDist.get(i), R.mipmap.pointer);
					}
				}
			} catch (NullPointerException e) {

			}
		}

	}

	/**
	 * Adds a draggable marker with the distance text as its snippet, sets normal map tiles with
	 * traffic shown, and animates the camera to zoom 12 on the marker. Because every call moves
	 * the camera, the last marker added ends up centred.
	 */
	public void showMarkersInMap(LatLng latlon, String title, String dist, int pointer) {
		MarkerOptions mop = new MarkerOptions();
		mop.position(latlon).title(title).snippet(dist).icon(BitmapDescriptorFactory.fromResource(pointer));
		googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
		googleMap.addMarker(mop).setDraggable(true);
		googleMap.setTrafficEnabled(true);
		googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlon, 12));

	}

	/**
	 * Same as the four-argument form but without a snippet; used for the user's own position.
	 */
	public void showMarkersInMap(LatLng latlon, String title, int pointer) {
		MarkerOptions mop = new MarkerOptions();
		mop.position(latlon).title(title).icon(BitmapDescriptorFactory.fromResource(pointer));
		googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
		googleMap.addMarker(mop).setDraggable(true);
		googleMap.setTrafficEnabled(true);
		googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlon, 12));

	}

	/**
	 * Returns true when Wi-Fi is connected, otherwise when mobile data is connected; if neither
	 * is, it shows a "No Network!" toast and returns false. getNetworkInfo returns null for a
	 * network type the device lacks, hence the null check on the mobile entry.
	 */
	public boolean checkNetwork() {
		boolean status = false;
		connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		mobileNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		wifiNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiNetworkInfo.isConnected()) {
			status = true;
		} else if (mobileNetworkInfo != null && mobileNetworkInfo.isConnected()) {
			status = true;
		} else {
			status = false;
			Toast.makeText(getApplicationContext(), "No Network!", Toast.LENGTH_SHORT).show();
		}

		return status;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Asks for network-provider updates with no minimum time or distance while the screen is
		// in front; the callbacks below ignore them.
		lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// removeUpdates cancels every registration made with this listener, including the GPS ones
		// started by showCurrentLocation and checkGPS.
		lm.removeUpdates(this);
	}

	/**
	 * Required by LocationListener; positions are read with getLastKnownLocation instead.
	 */
	@Override
	public void onLocationChanged(Location loc) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	/**
	 * Returns the last known GPS fix, or the network fix when GPS has none, as a LatLng that is
	 * also stored in current. If neither provider has a fix, it shows a toast and returns current
	 * as it was, which is null if no fix was ever found.
	 */
	public LatLng showCurrentLocation() {

		double lat = 0.0;
		double lng = 0.0;
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		Criteria criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_FINE);
		criteria.setAltitudeRequired(true);
		criteria.setBearingRequired(true);

		criteria.setCostAllowed(true);
		criteria.setPowerRequirement(Criteria.POWER_LOW);

		// Registers for GPS updates every 5000 ms or 10 m, then reads the cached fix right away;
		// getLastKnownLocation does not wait for a new update.
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5 * 1000, 10, this);
		Location myLocations = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

		if (myLocations != null) {
			lat = myLocations.getLatitude();
			lng = myLocations.getLongitude();

			current = new LatLng(lat, lng);

		} else {
			// Fall back to the network provider when GPS has no last known location.

			myLocations = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

			if (myLocations != null) {
				lat = myLocations.getLatitude();
				lng = myLocations.getLongitude();

				current = new LatLng(lat, lng);
			} else {
				Toast.makeText(getApplicationContext(), "Please updated your Google map", Toast.LENGTH_SHORT).show();
			}
		}

		return current;
	}

	/**
	 * Returns true when GPS or, failing that, the network provider has a last known fix, in the
	 * same order as showCurrentLocation; it returns false only when both are null.
	 */
	public boolean checkGPS() {
		boolean check = false;
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		Criteria criteria = new Criteria();

		locationManager.getBestProvider(criteria, true);
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5 * 1000, 10, this);
		Location myLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

		if (myLocation != null) {

			myLocation.getLatitude();
			myLocation.getLongitude();

			check = true;
		} else {
			myLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

			if (myLocation != null) {

			myLocation.getLatitude();
			myLocation.getLongitude();

			check = true;
			}else {
				check = false;
			}
			
		}


		return check;
	}

}
