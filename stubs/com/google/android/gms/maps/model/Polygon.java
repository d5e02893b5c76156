// Stand-in for Google Maps' Polygon.
package com.google.android.gms.maps.model;

import java.util.Collection;
import java.util.List;

public class Polygon extends MapObject
{
	private final PolygonOptions options;

	/**
	 * Real polygons come only from GoogleMap.addPolygon.
	 */
	public Polygon(Collection<Polygon> owner, PolygonOptions options) { super(owner); this.options = options; }
	public List<LatLng> getPoints() { return options.points; }
	public List<List<LatLng>> getHoles() { return options.holes; }
}
