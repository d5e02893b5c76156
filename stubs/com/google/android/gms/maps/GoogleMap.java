// Stand-in for Google Maps' GoogleMap: draws nothing; keeps the camera, settings, markers and shapes,
// and calls the listeners. The getters of the lists and the gestures at the end are the stand-in's
// own: what a user's eye and finger would do.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap
{
	public static final int MAP_TYPE_NORMAL = 1;

	public interface OnCameraChangeListener { void onCameraChange(CameraPosition position); }
	public interface OnInfoWindowClickListener { void onInfoWindowClick(Marker marker); }
	public interface OnMapClickListener { void onMapClick(LatLng point); }
	public interface OnMapLongClickListener { void onMapLongClick(LatLng point); }
	public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
	public interface OnMarkerDragListener
	{
		void onMarkerDragStart(Marker marker);
		void onMarkerDrag(Marker marker);
		void onMarkerDragEnd(Marker marker);
	}

	private final View view;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final UiSettings uiSettings = new UiSettings();
	private final List<Marker> markers = new ArrayList<Marker>();
	private final List<Polyline> polylines = new ArrayList<Polyline>();
	private final List<Polygon> polygons = new ArrayList<Polygon>();
	private final List<Circle> circles = new ArrayList<Circle>();
	private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
	private int mapType = MAP_TYPE_NORMAL;
	private boolean trafficEnabled;
	private boolean indoorEnabled = true;
	private boolean myLocationEnabled;
	private OnCameraChangeListener onCameraChangeListener;
	private OnInfoWindowClickListener onInfoWindowClickListener;
	private OnMapClickListener onMapClickListener;
	private OnMapLongClickListener onMapLongClickListener;
	private OnMarkerClickListener onMarkerClickListener;
	private OnMarkerDragListener onMarkerDragListener;

	GoogleMap(View view) { this.view = view; }
	public CameraPosition getCameraPosition() { return camera; }

	public void animateCamera(CameraUpdate update)
	{
		// Applies the whole move in one step on the main looper's next run and calls the listener
		// once; Google's map animates over time.
		handler.post(() -> {
			camera = update.apply(camera, view.getWidth(), view.getHeight());
			if (onCameraChangeListener != null)
				onCameraChangeListener.onCameraChange(camera);
		});
	}

	/** Drops the camera moves that have not been applied yet. */
	public void stopAnimation() { handler.removeCallbacksAndMessages(null); }
	public Projection getProjection() { return new Projection(camera, view.getWidth(), view.getHeight()); }
	public UiSettings getUiSettings() { return uiSettings; }
	public int getMapType() { return mapType; }
	public void setMapType(int type) { mapType = type; }
	public boolean isTrafficEnabled() { return trafficEnabled; }
	public void setTrafficEnabled(boolean enabled) { trafficEnabled = enabled; }
	public boolean isIndoorEnabled() { return indoorEnabled; }
	/**
	 * Always true in this stub; Google's map returns false and changes nothing when another map
	 * already has indoor maps enabled.
	 */
	public boolean setIndoorEnabled(boolean enabled) { indoorEnabled = enabled; return true; }
	public boolean isMyLocationEnabled() { return myLocationEnabled; }
	/**
	 * There is no permission check in this stub; Google's map throws SecurityException without a
	 * location permission.
	 */
	public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }
	public Marker addMarker(MarkerOptions options) { return new Marker(markers, options); }
	public Polyline addPolyline(PolylineOptions options) { return new Polyline(polylines, options); }
	public Polygon addPolygon(PolygonOptions options) { return new Polygon(polygons, options); }
	public Circle addCircle(CircleOptions options) { return new Circle(circles, options); }

	public void clear()
	{
		markers.clear();
		polylines.clear();
		polygons.clear();
		circles.clear();
	}

	public void setOnCameraChangeListener(OnCameraChangeListener listener) { onCameraChangeListener = listener; }
	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) { onInfoWindowClickListener = listener; }
	public void setOnMapClickListener(OnMapClickListener listener) { onMapClickListener = listener; }
	public void setOnMapLongClickListener(OnMapLongClickListener listener) { onMapLongClickListener = listener; }
	public void setOnMarkerClickListener(OnMarkerClickListener listener) { onMarkerClickListener = listener; }
	public void setOnMarkerDragListener(OnMarkerDragListener listener) { onMarkerDragListener = listener; }
	public List<Marker> getMarkers() { return markers; }
	public List<Polyline> getPolylines() { return polylines; }
	public List<Polygon> getPolygons() { return polygons; }
	public List<Circle> getCircles() { return circles; }

	public void tap(LatLng point)
	{
		if (onMapClickListener != null)
			onMapClickListener.onMapClick(point);
	}

	public void longTap(LatLng point)
	{
		if (onMapLongClickListener != null)
			onMapLongClickListener.onMapLongClick(point);
	}

	/** The info window shows unless the listener consumed the tap. */
	public void tapMarker(Marker marker)
	{
		// Only the info window shows in this stub; Google's default also moves the camera to the
		// marker.
		if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker))
			marker.showInfoWindow();
	}

	/** Only a shown info window can be tapped. */
	public void tapInfoWindow(Marker marker)
	{
		if (marker.isInfoWindowShown() && onInfoWindowClickListener != null)
			onInfoWindowClickListener.onInfoWindowClick(marker);
	}

	/** Only a draggable marker moves. */
	public void dragMarker(Marker marker, LatLng to)
	{
		if (!marker.isDraggable())
			return;
		if (onMarkerDragListener != null)
			onMarkerDragListener.onMarkerDragStart(marker);
		marker.setPosition(to);
		if (onMarkerDragListener != null)
		{
			onMarkerDragListener.onMarkerDrag(marker);
			onMarkerDragListener.onMarkerDragEnd(marker);
		}
	}
}
