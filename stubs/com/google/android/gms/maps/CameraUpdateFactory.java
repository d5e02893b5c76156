// Stand-in for Google Maps' CameraUpdateFactory.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class CameraUpdateFactory
{
	public static CameraUpdate zoomIn() { return zoomBy(1); }
	public static CameraUpdate zoomOut() { return zoomBy(-1); }

	/**
	 * There is no clamping in this stub; Google's map keeps the zoom between its minimum and
	 * maximum levels.
	 */
	private static CameraUpdate zoomBy(float amount)
	{
		return (camera, width, height) -> new CameraPosition(camera.target, camera.zoom + amount, camera.tilt, camera.bearing);
	}

	public static CameraUpdate zoomTo(float zoom)
	{
		return (camera, width, height) -> new CameraPosition(camera.target, zoom, camera.tilt, camera.bearing);
	}

	public static CameraUpdate newLatLng(LatLng target)
	{
		return (camera, width, height) -> new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
	}

	public static CameraUpdate newCameraPosition(CameraPosition position) { return (camera, width, height) -> position; }

	/** Fits the bounds in the view, less the padding on each side, north up and untilted. */
	public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding)
	{
		return (camera, width, height) -> Projection.fit(bounds, width - 2 * padding, height - 2 * padding);
	}
}
