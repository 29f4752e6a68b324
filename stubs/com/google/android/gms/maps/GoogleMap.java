/* Stand-in for Google Maps' GoogleMap (a renderer, not rebuilt): it draws nothing and keeps what it
 * is given, the markers, map type, traffic flag and the camera's last target and zoom. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
	public static final int MAP_TYPE_NORMAL = 1;

	public final List<Marker> markers = new ArrayList<>();
	public int mapType;
	public boolean trafficEnabled;
	public LatLng cameraTarget;
	public float cameraZoom;

	public void setMapType(int type) {
		mapType = type;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		return marker;
	}

	public void setTrafficEnabled(boolean enabled) {
		trafficEnabled = enabled;
	}

	/**
	 * This records the target and zoom at once, unlike Google Maps, which moves the camera through
	 * an animation.
	 */
	public void animateCamera(CameraUpdate update) {
		cameraTarget = update.target;
		cameraZoom = update.zoom;
	}
}
