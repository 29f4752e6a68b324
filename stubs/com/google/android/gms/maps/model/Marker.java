/* Stand-in for Google Maps' Marker: a marker added to the map, with its options and draggable flag. */
package com.google.android.gms.maps.model;

public final class Marker {
	public final MarkerOptions options;
	public boolean draggable;

	public Marker(MarkerOptions options) {
		this.options = options;
	}

	public void setDraggable(boolean draggable) {
		this.draggable = draggable;
	}
}
