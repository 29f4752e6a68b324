/* Stand-in for Google Maps' SupportMapFragment (no registry serves Google Play services): a plain
 * empty view in the layout, holding the GoogleMap stand-in that the code draws on. */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
	private final GoogleMap map = new GoogleMap();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// An empty view here, where Google Maps' fragment shows a drawn map.
		return new View(inflater.getContext());
	}

	public GoogleMap getMap() {
		return map;
	}
}
