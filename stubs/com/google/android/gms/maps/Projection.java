// Stand-in for Google Maps' Projection: Web Mercator, a world 256 pixels wide at zoom 0, north up,
// untilted.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public class Projection
{
	private static final double WORLD = 256;

	private final CameraPosition camera;
	private final int width;
	private final int height;

	Projection(CameraPosition camera, int width, int height)
	{
		this.camera = camera;
		this.width = width;
		this.height = height;
	}

	/**
	 * Ignores the camera's tilt and bearing, which Google Maps' projection takes into account.
	 */
	public Point toScreenLocation(LatLng point)
	{
		double scale = Math.pow(2, camera.zoom);
		return new Point((int) Math.round((x(point.longitude) - x(camera.target.longitude)) * scale + width / 2.0),
				(int) Math.round((y(point.latitude) - y(camera.target.latitude)) * scale + height / 2.0));
	}

	public LatLng fromScreenLocation(Point point)
	{
		double scale = Math.pow(2, camera.zoom);
		return fromWorld(x(camera.target.longitude) + (point.x - width / 2.0) / scale, y(camera.target.latitude) + (point.y - height / 2.0) / scale);
	}

	public VisibleRegion getVisibleRegion()
	{
		// Only latLngBounds is filled; Google Maps' VisibleRegion also gives four corner points.
		return new VisibleRegion(new LatLngBounds(fromScreenLocation(new Point(0, height)), fromScreenLocation(new Point(width, 0))));
	}

	/** The camera that shows the bounds whole in width x height pixels. */
	static CameraPosition fit(LatLngBounds bounds, int width, int height)
	{
		double left = x(bounds.southwest.longitude);
		double right = x(bounds.northeast.longitude);
		double top = y(bounds.northeast.latitude);
		double bottom = y(bounds.southwest.latitude);
		double scale = Math.min(width / (right - left), height / (bottom - top));
		return new CameraPosition(fromWorld((left + right) / 2, (top + bottom) / 2), (float) (Math.log(scale) / Math.log(2)), 0, 0);
	}

	private static double x(double longitude) { return (longitude + 180) / 360 * WORLD; }

	private static double y(double latitude)
	{
		double sin = Math.sin(Math.toRadians(latitude));
		return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * WORLD;
	}

	private static LatLng fromWorld(double x, double y)
	{
		return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / WORLD)))), x / WORLD * 360 - 180);
	}
}
