/*
 * Wraps a Google map in a fragment that the extension drives by integer ids chosen by the caller.
 * The add methods draw markers, polylines, polygons and circles and store each in an id-keyed
 * table; the remove, update and show methods find them again by id. initMap binds the map and its
 * listeners and sets _ready, and onPause and onDestroyView clear it, so the next onStart, onResume
 * or add call binds again. The listeners forward clicks, drags and camera moves to the runtime as
 * status events, turning markers back into ids through the table. The static instance and the
 * static view are shared by every NativeMapFragment.
 */
package com.elsarix.extension.nativemaps;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsarix.extension.nativemaps.events.NativeMapsEvent;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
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
import java.util.HashMap;
import java.util.Map;

public class NativeMapFragment extends MapFragment 
{	
	
	/**
	 * Static Properties
	 */
	public static int CONTENT_VIEW_ID = 10101010;
	/**
	 * Built once by onCreateView and returned to every later call, by any instance, until
	 * onDestroyView resets it.
	 */
	private static View _view;
	
	/**
	 * Member Variables 
	 */
	private GoogleMap _map;
	/**
	 * True once initMap has found a map and attached the listeners.
	 */
	private boolean _ready = false;
	private ViewGroup _container;
	private HashMap<Integer, Marker> _markers;
	private HashMap<Integer, Polyline> _polylines;
	private HashMap<Integer, Polygon> _polygons;
	private HashMap<Integer, Circle> _circles;
	/**
	 * Holds the choice made per marker by addMarker and updateMarker; the marker click listener
	 * reads it to decide whether a click opens the info window.
	 */
	private HashMap<Integer, Boolean> _infoWindowsEnabled;
	/**
	 * Zoom of the last camera change, seeded by initMap so that only a real change of zoom raises
	 * MAP_ZOOM_CHANGED.
	 */
	private double lastZoom = 0;
	private static NativeMapFragment _instance;
	
	/**
	 * Public Functions
	 */
	public static MapFragment newInstance(){
		return createInstance();
	}
	/**
	 * Replaces the shared instance on every call, so getInstance then returns the newest fragment.
	 */
	public static NativeMapFragment createInstance(){
		_instance = new NativeMapFragment();
		return _instance;
	}
	public static NativeMapFragment getInstance(){
		if (_instance == null){
			_instance = createInstance();
		}
		return _instance;
	}
	
	public boolean isReady(){
		return _ready;
	}
	
	public void onCreate(Bundle savedInstanceState) 
	{
		Log.i("NATIVEMAPS :: ", "onCreate!");
		super.onCreate(savedInstanceState);
				
		// getMap can still return null this early; initMap then does nothing, and a later
		// lifecycle step or add call tries again.
		if (!isReady()) {
			initMap();
		}
		
		// A retained fragment is not destroyed and recreated on configuration changes, so the
		// tables below survive them; onDestroyView empties them with the map.
		setRetainInstance(true);
		
		_markers = new HashMap<Integer, Marker>();
		_polylines = new HashMap<Integer, Polyline>();
		_polygons = new HashMap<Integer, Polygon>();
		_circles = new HashMap<Integer, Circle>();
		_infoWindowsEnabled = new HashMap<Integer, Boolean>();
		
		try {
			MapsInitializer.initialize(NativeMapsExtension.context.getActivity());
		} catch (GooglePlayServicesNotAvailableException e) {
			Log.i("NATIVEMAPS :: ", "***************************** Google play services not available *****************************");
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Returns markerId once the marker is drawn, or -1 when no map is available yet. A bitmap
	 * takes priority over markerColour, which is used as the hue of the default marker. An id that
	 * is already in the table gets the new marker as its entry; the earlier marker stays drawn and
	 * no id maps to it.
	 */
	public int addMarker(int markerId, LatLng point, String title, String description, boolean draggable, int markerColour, boolean enableInfoWindow, Bitmap bitmap){
		
		if (!isReady()) {
			initMap();
		}
		
		if (_map == null){
			_map = getMap();
		}
		
		if (_map == null){
			return -1;
		}
		
		MarkerOptions mo = new MarkerOptions().position(point)
													.title(title)
													.snippet(description)
													.draggable(draggable);
		if (bitmap != null){
			mo.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
		} else {
			mo.icon(BitmapDescriptorFactory.defaultMarker(markerColour));
		}
						
		Marker newMarker = _map.addMarker(mo);

		_markers.put(markerId, newMarker);
		_infoWindowsEnabled.put(markerId, enableInfoWindow);
		return markerId;
	}
	
	/**
	 * Returns without a change when there is no map; otherwise it expects markerId to name a
	 * stored marker.
	 */
	public void updateMarker(int markerId, LatLng point, String title, String description, boolean draggable, boolean enableInfoWindow)
	{
		if (_map == null){
			_map = getMap();
		}
		
		if (_map == null){
			return;
		}
		
		Marker marker = _markers.get(markerId);
		
		marker.setDraggable(draggable);
		marker.setPosition(point);
		marker.setTitle(title);
		marker.setSnippet(description);
		_infoWindowsEnabled.put(markerId, enableInfoWindow);
	}
	
	/**
	 * Returns false for an unknown id; otherwise it removes the marker from the map and from both
	 * tables.
	 */
	public boolean removeMarker(int markerId){
	
		if (_markers.containsKey(markerId)){
			_markers.get(markerId).remove();
			_infoWindowsEnabled.remove(markerId);
			_markers.remove(markerId);
			return true;
		}
		
		return false;
	}
	
	public void showInfoWindow(int markerId, boolean show){
		
		if (_markers.containsKey(markerId)){
			if (show){
				_markers.get(markerId).showInfoWindow();
			} else {
				_markers.get(markerId).hideInfoWindow();
			}
		}
	}
	
	/**
	 * Points are added in list order, so the line runs from the first point to the last; returns
	 * -1 when no map is available.
	 */
	public int addPolyline(int polylineId, ArrayList<LatLng> points, float width, int colour, float zIndex, boolean isVisible, boolean isGeodesic){
		
		if (!isReady()) {
			initMap();
		}
		
		if (_map != null)
		{
			PolylineOptions po = new PolylineOptions();
			Log.i("NATIVEMAPS", "Stroke: " + colour);
			
			po.color(colour);
			po.zIndex(zIndex);
			po.width(width);
			po.visible(isVisible);
			po.geodesic(isGeodesic);
			
			for (int i = 0; i < points.size(); i++){
				po.add(points.get(i));
			}
			
			Polyline pl = _map.addPolyline(po);
			_polylines.put(polylineId, pl);
			
			return polylineId;
		}
		
		return -1;
	}
	
	public boolean removePolyline(int polylineId){	
		if (_polylines.containsKey(polylineId)){
			_polylines.get(polylineId).remove();
			_polylines.remove(polylineId);
			return true;
		}
		return false;
	}
	
	
	/**
	 * holes must be non-null, and empty hole lists are skipped so only rings with points reach
	 * PolygonOptions. Returns polygonId, or -1 when there is no map.
	 */
	public int addPolygon(int polygonId, ArrayList<LatLng> points, float strokeWidth, int strokeColour, int fillColour, float zIndex, boolean isVisible, boolean isGeodesic, ArrayList<ArrayList<LatLng>> holes){
		if (!isReady()) {
			initMap();
		}
		
		if (_map != null)
		{
			PolygonOptions po = new PolygonOptions();
			po.addAll(points);
			
			for (int i = 0; i < holes.size(); i++){
				if (holes.get(i).size() > 0){
					po.addHole(holes.get(i));
				}
			}
			
			po.strokeColor(strokeColour);
			po.fillColor(fillColour);
			po.strokeWidth(strokeWidth);
			po.zIndex(zIndex);
			po.visible(isVisible);
			po.geodesic(isGeodesic);
			
			Polygon polygon = _map.addPolygon(po);
			_polygons.put(polygonId, polygon);
			
			return polygonId;
		}
		
		return -1;
	}
	
	public boolean removePolygon(int polygonId){	
		if (_polygons.containsKey(polygonId)){
			_polygons.get(polygonId).remove();
			_polygons.remove(polygonId);
			return true;
		}
		return false;
	}
	
	/**
	 * radius goes to CircleOptions.radius, which takes metres; returns -1 when no map is
	 * available.
	 */
	public int addCircleOverlay(int circleId, LatLng center, float radius, float strokeWidth, int strokeColour, int fillColour, float zIndex, boolean isVisible){

		if (!isReady()) {
			initMap();
		}
		
		if (_map == null){
			return -1;
		}
		
		CircleOptions co = new CircleOptions();
		co.strokeWidth(strokeWidth);
		co.strokeColor(strokeColour);
		co.fillColor(fillColour);
		co.zIndex(zIndex);
		co.radius(radius);
		co.visible(isVisible);
		co.center(center);
		
		Circle newCircle = _map.addCircle(co);
		_circles.put(circleId, newCircle);
		
		Log.i("NATIVEMAPS >> ", "I added a circle with id: " + circleId);
		return circleId;
	}
	
	public boolean removeCircleOverlay(int circleId){	
		Log.i("NATIVEMAPS >> ", "Trying to remove circle");
		if (_circles.containsKey(circleId)){
			Log.i("NATIVEMAPS >> ", "Found the circle!!!");
			_circles.get(circleId).remove();
			_circles.remove(circleId);
			return true;
		} else {
			Log.i("NATIVEMAPS >> ", "Could not find circle!!!");
		}
		return false;
	}
	
	/**
	 * Expects _map to be set already by initMap or an add call; empties the map and every table,
	 * so every earlier id becomes unknown.
	 */
	public void clearMap(){
		_map.clear();
		_markers.clear();
		_polygons.clear();
		_polylines.clear();
		_circles.clear();
		_infoWindowsEnabled.clear();
	}
	
	public void hideMap(){
		// Changes the visibility of the CONTENT_VIEW_ID view, the map's container.
		// Throws if no view with that id is in the window.
		NativeMapsExtension.context.getActivity().getWindow().findViewById(CONTENT_VIEW_ID).setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Reverse of hideMap, using the same lookup of the container by id.
	 */
	public void showMap(){
		NativeMapsExtension.context.getActivity().getWindow().findViewById(CONTENT_VIEW_ID).setVisibility(View.VISIBLE);
	}
	
	/**
	 * Converts the marker's position with the current projection, so the result changes as the
	 * camera moves; an unknown id gives (0, 0), which is also a valid screen point.
	 */
	public Point getScreenPositionOfMarker(int markerId){
		Marker marker = _markers.get(markerId);		
		Point markerPoint;
		
		if (marker != null) {
			 Projection p = _map.getProjection();
			 markerPoint = p.toScreenLocation(marker.getPosition());
		} else {
			markerPoint = new Point(0, 0);
		}
		return markerPoint;
	}
	
	public void showMarker(int markerId, boolean isVisible){
		Marker marker = _markers.get(markerId);
		if (marker != null){
			Log.i("NATIVEMAPS :: ", "SET MARKER VISIBKE: " + isVisible);
			marker.setVisible(isVisible);
		}
	}
	
	/**
	 * OnCameraChangeListener for the map
	 */
	GoogleMap.OnCameraChangeListener mapCameraChangeListener = new GoogleMap.OnCameraChangeListener() 
	{
		@Override
		public void onCameraChange(CameraPosition position) {
			// Sent on every camera change as "lat,lng", for example "51.5,-0.12".
			String value = Double.toString(position.target.latitude) + "," + Double.toString(position.target.longitude);
			NativeMapsExtension.context.dispatchStatusEventAsync(NativeMapsEvent.MAP_MOVE_COMPLETE, value);
			// Example: with lastZoom at 10.0, a move that ends at zoom 12.0 sends "12.0"; a pan at
			// the same zoom sends only the move event.
			if (position.zoom != lastZoom){
				lastZoom = position.zoom;
				NativeMapsExtension.context.dispatchStatusEventAsync(NativeMapsEvent.MAP_ZOOM_CHANGED, Double.toString(lastZoom));
			}
		}
	};
	
	/**
	 * OnInfoWindowClickListener for the map
	 */
	GoogleMap.OnInfoWindowClickListener mapInfoWindowListener = new GoogleMap.OnInfoWindowClickListener() 
	{
		@Override
		public void onInfoWindowClick(Marker marker) {
			// Gives -1 when the marker is not in the table.
			int mid = getMarkerKeyId(marker);
			NativeMapsExtension.context.dispatchStatusEventAsync(NativeMapsEvent.MARKER_INFO_WINDOW_TOUCHED, Integer.toString(mid));
		}
	};
	
	/**
	 * OnMapClickListener for the map
	 */
	GoogleMap.OnMapClickListener mapClickListener = new GoogleMap.OnMapClickListener() 
	{
		@Override
		public void onMapClick(LatLng point) {
			String latlng = Double.toString(point.latitude) + "," + Double.toString(point.longitude);
			NativeMapsExtension.context.dispatchStatusEventAsync(NativeMapsEvent.MAP_TOUCHED, latlng);
		}
	};
	
	GoogleMap.OnMapLongClickListener mapLongClickListener = new GoogleMap.OnMapLongClickListener() {
		@Override
		public void onMapLongClick(LatLng point) {
			String latlng = Double.toString(point.latitude) + "," + Double.toString(point.longitude);
			NativeMapsExtension.context.dispatchStatusEventAsync(NativeMapsEvent.MAP_TOUCHED_LONG, latlng);

		}
	};

	GoogleMap.OnMarkerClickListener markerClickListener = new GoogleMap.OnMarkerClickListener() {
		
		@Override
		public boolean onMarkerClick(Marker marker) {	
			int mid = getMarkerKeyId(marker);
			NativeMapsExtension.context.dispatchStatusEventAsync(NativeMapsEvent.MARKER_TOUCHED, Integer.toString(mid));
			// A marker whose id went to another marker has no entry: it keeps the info window.
			boolean infoWindowEnabled = !Boolean.FALSE.equals(_infoWindowsEnabled.get(mid));
			// Returning true consumes the click so no info window is shown
			return (!infoWindowEnabled);
		}
	};
	
	GoogleMap.OnMarkerDragListener markerDragListener = new GoogleMap.OnMarkerDragListener() {
		
		@Override
		public void onMarkerDragStart(Marker marker) {
			// Closes any open info window before the drag begins.
			marker.hideInfoWindow();
			int mid = getMarkerKeyId(marker);
			NativeMapsExtension.context.dispatchStatusEventAsync(NativeMapsEvent.MARKER_DRAG_START, Integer.toString(mid));		
		}
		
		@Override
		public void onMarkerDragEnd(Marker marker) {
			int mid = getMarkerKeyId(marker);
			LatLng markerPosition = marker.getPosition();
			// Sent as "id,lat,lng", for example "3,51.5,-0.12".
			String resultStr = Integer.toString(mid) + "," + Double.toString(markerPosition.latitude) + "," + Double.toString(markerPosition.longitude);
			NativeMapsExtension.context.dispatchStatusEventAsync(NativeMapsEvent.MARKER_DRAG_END, resultStr);		
		}
		
		@Override
		public void onMarkerDrag(Marker marker) {
		}
	};
	
	
	/**
	 * Functions overridden from MapFragment
	 */
	@Override
	public void onStart()
	{
		Log.i("NATIVEMAPS :: ", "onStart!");
		// Binds before super.onStart; if the map is not ready yet, onResume tries again.
		if (!isReady()) {
			initMap();
		}
		super.onStart();
	}
	
	@Override
	public void onStop()
	{
		Log.i("NATIVEMAPS :: ", "onStop!");
		super.onStop();
	}
	
	@Override
	public android.view.View onCreateView(LayoutInflater  inflater, ViewGroup container, Bundle savedInstanceState){
		Log.i("NATIVEMAPS :: ", "onCreateView!");
		if (_view != null){
			return _view;
		}
		
		_view = super.onCreateView(inflater, container, savedInstanceState);
		// The map type comes from the arguments that NativeMapActivity sets; it is applied only
		// when the view is built, not when the cached view is returned.
		getMap().setMapType(getArguments().getInt("mapType"));
		return _view;
	}
	
	@Override
	public void onPause() {
		// Makes initMap run again on resume, reading getMap afresh and attaching the listeners
		// again.
		_ready = false;
		super.onPause();
	}
	
	@Override
	public void onResume() {
		if (!isReady()) {
			initMap();
		}
		super.onResume();
	}
	
	@Override
	public void onDestroyView() {
		Log.i("NATIVEMAPS :: ", "onDestroyView!");
		// Empties the tables and the map so a rebuilt view starts with no overlays; _markers is
		// null only if onCreate has not run.
		_ready = false;
		if (_markers != null){
			_markers.clear();
			_polylines.clear();
			_polygons.clear();
			_circles.clear();
			_infoWindowsEnabled.clear();
		}
		if (_map != null) {
			_map.clear();
		}
		// Lets the next onCreateView build a fresh view instead of returning this one.
		_view = null;
		super.onDestroyView();
	}
	
	/**
	 * Internal Functions 
	 */
	@SuppressLint("NewApi") 
	private void initMap() 
	{
		
		// Does nothing while getMap returns null, which leaves _ready false.
		if (getMap() != null){
			
			Log.i("NATIVEMAPS :: ", "initMap!");
			_map = getMap();
			_map.setOnMapClickListener(mapClickListener);
			_map.setOnMapLongClickListener(mapLongClickListener);
			_map.setOnCameraChangeListener(mapCameraChangeListener);
			_map.setOnInfoWindowClickListener(mapInfoWindowListener);
			_map.setOnMarkerClickListener(markerClickListener);
			_map.setOnMarkerDragListener(markerDragListener);
			_ready = true;
			lastZoom = _map.getCameraPosition().zoom;
		}
	}
 
	/**
	 * Scans the whole marker table; returns -1 when the marker is not stored, and the last
	 * matching key when several ids hold the same marker.
	 */
	private int getMarkerKeyId(Marker marker){
		int mid = -1;
		for (Map.Entry<Integer, Marker> entry : _markers.entrySet()) {
			if (entry.getValue().equals(marker)){
				mid = entry.getKey();
			}
		}
		return mid;
	}
	
}
