// Stand-in for Google Maps' PolygonOptions: the stand-in draws nothing, so keeps no style.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolygonOptions
{
	final List<LatLng> points = new ArrayList<LatLng>();
	final List<List<LatLng>> holes = new ArrayList<List<LatLng>>();

	public PolygonOptions addAll(Iterable<LatLng> points)
	{
		for (LatLng point : points)
			this.points.add(point);
		return this;
	}

	public PolygonOptions addHole(Iterable<LatLng> points)
	{
		List<LatLng> hole = new ArrayList<LatLng>();
		for (LatLng point : points)
			hole.add(point);
		holes.add(hole);
		return this;
	}

	/**
	 * Style setters drop their argument; Google Maps keeps each for its getter.
	 */
	public PolygonOptions strokeWidth(float strokeWidth) { return this; }
	public PolygonOptions strokeColor(int strokeColor) { return this; }
	public PolygonOptions fillColor(int fillColor) { return this; }
	public PolygonOptions zIndex(float zIndex) { return this; }
	public PolygonOptions visible(boolean visible) { return this; }
	public PolygonOptions geodesic(boolean geodesic) { return this; }
}
