/*
 * Robolectric tests for the map screen. Each test feeds a GPS fix and the stored shop lists
 * through MyMethod's setters, opens ProductLocationActivity and reads back what it drew from the
 * GoogleMap's public fields, along with the toasts it showed and the screens it started.
 * MyMethod's values are read statically (MyMethod.getLat), so they outlive a test, and
 * resetSharedValues clears them after each one. Network loss is set up through the
 * ConnectivityManager shadow and the location through the LocationManager shadow.
 */
package com.calravex.fixit.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calravex.fixit.R;
import com.calravex.fixit.Utilities.MyMethod;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ProductLocationActivityTest {

	final Context app = RuntimeEnvironment.getApplication();
	final MyMethod myMethod = new MyMethod();

	@After
	public void resetSharedValues() {
		myMethod.setLat(0);
		myMethod.setLon(0);
		myMethod.setListLat(null);
		myMethod.setListLongi(null);
		myMethod.setListName(null);
		myMethod.setListDist(null);
	}

	void fix(double lat, double lon) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(lat);
		location.setLongitude(lon);
		// Every test calls fix() before open(), because the activity looks for a location while it
		// is being set up.
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
	}

	ProductLocationActivity open() {
		return Robolectric.buildActivity(ProductLocationActivity.class).setup().get();
	}

	/** A marker as "lat,lon title snippet", with the check that its icon is the pointer. */
	static String marker(Marker marker) {
		// options is the public field that the Marker class in stubs keeps.
		MarkerOptions o = marker.options;
		assertEquals(R.mipmap.pointer, o.icon.resourceId);
		return o.position.latitude + "," + o.position.longitude + " " + o.title + " " + o.snippet;
	}

	@Test
	public void showsTheUserAndEachStoredPlace() {
		fix(24.86, 67.01);
		myMethod.setListLat(Arrays.asList(24.90, 24.95));
		myMethod.setListLongi(Arrays.asList(67.05, 67.10));
		myMethod.setListName(Arrays.asList("Shop A", "Shop B"));
		myMethod.setListDist(Arrays.asList("2 km", "5 km"));

		GoogleMap map = open().googleMap;

		// The activity copies the fix into MyMethod's static latitude and longitude.
		assertEquals(24.86, MyMethod.getLat(), 0);
		assertEquals(67.01, MyMethod.getLon(), 0);
		// The user's marker comes first, with no title text and a null snippet, which gives the
		// two spaces and the null. Shops follow in list order. 24.90 prints as 24.9 because Java's
		// double toString drops trailing zeros.
		assertEquals(Arrays.asList("24.86,67.01  null", "24.9,67.05 Shop A 2 km", "24.95,67.1 Shop B 5 km"),
				map.markers.stream().map(ProductLocationActivityTest::marker).collect(Collectors.toList()));
		assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.mapType);
		assertTrue(map.trafficEnabled);
		// The camera's recorded target is the last shop (24.95, 67.10) at zoom 12, not the user's
		// fix.
		assertEquals(24.95, map.cameraTarget.latitude, 0);
		assertEquals(67.10, map.cameraTarget.longitude, 0);
		assertEquals(12, map.cameraZoom, 0);
	}

	@Test
	public void withoutAFixItAsksForLocationAndShowsNoMarker() {
		ProductLocationActivity activity = open();

		// showedToast searches every toast shown, not only the latest, so both messages must have
		// appeared.
		assertTrue(ShadowToast.showedToast("Please updated your Google map"));
		assertTrue(ShadowToast.showedToast(
				"Cannot get location, please make sure GPS or Network Location is enabled!!"));
		assertTrue(activity.googleMap.markers.isEmpty());
	}

	@Test
	public void withoutNetworkItSaysSoAndShowsNoMarker() {
		fix(24.86, 67.01);
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Only the mobile network's state is changed to DISCONNECTED, and that alone must make the
		// activity report no network.
		shadowOf(cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE))
				.setConnectionStatus(NetworkInfo.State.DISCONNECTED);

		ProductLocationActivity activity = open();

		assertEquals("No Network!", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.googleMap.markers.isEmpty());
		// A null target means the camera was never moved.
		assertNull(activity.googleMap.cameraTarget);
	}

	@Test
	public void withoutMobileHardwareOrWifiItSaysNoNetwork() {
		fix(24.86, 67.01);
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null NetworkInfo for TYPE_MOBILE models a device without mobile hardware, and the
		// activity must report no network there without failing.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);

		ProductLocationActivity activity = open();

		assertEquals("No Network!", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.googleMap.markers.isEmpty());
	}

	@Test
	public void closingTheScreenStopsItsLocationUpdates() {
		LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

		// Runs the whole lifecycle through destroy. The assertion then requires every location
		// listener the activity registered to have been removed by then.
		Robolectric.buildActivity(ProductLocationActivity.class).setup().pause().stop().destroy();

		assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
	}

	@Test
	public void backFinishesAndContinueTakesAPicture() {
		ProductLocationActivity activity = open();

		// getNextStartedActivity consumes the recorded intent, so continue's intent is checked
		// before back is tried.
		activity.findViewById(R.id.tvcontinue).performClick();
		assertEquals(TakePictureActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		activity.findViewById(R.id.tvBack).performClick();
		assertTrue(activity.isFinishing());
	}
}
