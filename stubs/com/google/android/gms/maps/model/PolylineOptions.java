// Stand-in for Google Maps' PolylineOptions: the stand-in draws nothing, so keeps no style.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions
{
	final List<LatLng> points = new ArrayList<LatLng>();

	public PolylineOptions add(LatLng point) { points.add(point); return this; }
	/**
	 * Style setters drop their argument; Google Maps keeps each for its getter.
	 */
	public PolylineOptions width(float width) { return this; }
	public PolylineOptions color(int color) { return this; }
	public PolylineOptions zIndex(float zIndex) { return this; }
	public PolylineOptions visible(boolean visible) { return this; }
	public PolylineOptions geodesic(boolean geodesic) { return this; }
}
