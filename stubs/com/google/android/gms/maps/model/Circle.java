// Stand-in for Google Maps' Circle.
package com.google.android.gms.maps.model;

import java.util.Collection;

public class Circle extends MapObject
{
	private final CircleOptions options;

	/**
	 * Real circles come only from GoogleMap.addCircle.
	 */
	public Circle(Collection<Circle> owner, CircleOptions options) { super(owner); this.options = options; }
	public LatLng getCenter() { return options.center; }
	public double getRadius() { return options.radius; }
}
