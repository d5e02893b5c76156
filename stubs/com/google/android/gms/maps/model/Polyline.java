// Stand-in for Google Maps' Polyline.
package com.google.android.gms.maps.model;

import java.util.Collection;
import java.util.List;

public class Polyline extends MapObject
{
	private final PolylineOptions options;

	/**
	 * Real polylines come only from GoogleMap.addPolyline.
	 */
	public Polyline(Collection<Polyline> owner, PolylineOptions options) { super(owner); this.options = options; }
	public List<LatLng> getPoints() { return options.points; }
}
