// Stand-in for Google Maps' CircleOptions: the stand-in draws nothing, so keeps no style.
package com.google.android.gms.maps.model;

public class CircleOptions
{
	LatLng center;
	double radius;

	public CircleOptions center(LatLng center) { this.center = center; return this; }
	public CircleOptions radius(double radius) { this.radius = radius; return this; }
	/**
	 * Style setters drop their argument; Google Maps keeps each for its getter.
	 */
	public CircleOptions strokeWidth(float strokeWidth) { return this; }
	public CircleOptions strokeColor(int strokeColor) { return this; }
	public CircleOptions fillColor(int fillColor) { return this; }
	public CircleOptions zIndex(float zIndex) { return this; }
	public CircleOptions visible(boolean visible) { return this; }
}
