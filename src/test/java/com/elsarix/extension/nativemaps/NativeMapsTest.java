/*
 * Checks the maps extension end to end through AirHost and the GoogleMap under stubs. Each map
 * test creates a 300 x 200 map at (10, 20) and drives the extension's functions by name. It then
 * reads the result from the map, from the container view's layout or from the recorded status
 * events. destroyMap runs after every test, even those that made no map, and its answer is
 * ignored. Camera moves land only when idle runs the main looper, which is why camera reads follow
 * an idle.
 */
package com.elsarix.extension.nativemaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREObject;
import com.elsarix.extension.AirHost;
import com.elsarix.extension.nativemaps.events.NativeMapsEvent;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeMapsTest extends AirHost
{
	/**
	 * Set by createMap and null in tests that never create a map, so only tests that call
	 * createMap may use it.
	 */
	private GoogleMap map;

	@Before
	public void load()
	{
		load(new NativeMapsExtension());
	}

	/** A 300 x 200 map at (10, 20). */
	private void createMap(int mapType) throws Exception
	{
		// The arguments are width, height, x, y and map type, in that order, as layout() later
		// reads them back as "300x200 at 10,20".
		assertTrue(is("createMap", 300, 200, 10, 20, mapType));
		// createMap only asks the host to start NativeMapActivity; the map is reachable through
		// getInstance once startMapActivity has built it.
		startMapActivity();
		map = NativeMapFragment.getInstance().getMap();
	}

	/** So that the next test's map is a new one. */
	@After
	public void destroyMap() throws Exception
	{
		call("destroyMap");
		idle();
	}

	private View container()
	{
		// Gives null once destroyMap has removed the container.
		return activity.findViewById(NativeMapActivity.CONTENT_VIEW_ID);
	}

	private String layout()
	{
		// The cast holds only while the container sits in a FrameLayout. The result reads width x
		// height, then the left and top margins.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container().getLayoutParams();
		return params.width + "x" + params.height + " at " + params.leftMargin + "," + params.topMargin;
	}

	private Marker addMarker(int id, boolean enableInfoWindow) throws Exception
	{
		// The arguments are id, latitude, longitude, title, text, a flag, the hue 120 and the
		// info-window flag. The call answers the id it was given, and the new marker is taken as
		// the last one in the map's list.
		assertEquals(id, call("addMarker", id, 51.5, -0.12, "Title", "Text", true, 120, enableInfoWindow).getAsInt());
		return map.getMarkers().get(map.getMarkers().size() - 1);
	}

	@Test
	public void answersSupportVersionAndImplementation() throws Exception
	{
		// 41 is the number of functions the context registers, so adding or removing one changes
		// it.
		assertEquals(41, context.getFunctions().size());
		assertTrue(is("isSupported"));
		assertEquals("1.8", call("version").getAsString());
		assertEquals("Android", call("implementation").getAsString());
	}

	@Test
	public void createMapPutsAMapOfTheAskedTypeIntoTheHostWindow() throws Exception
	{
		createMap(4);
		assertEquals("300x200 at 10,20", layout());
		assertEquals(4, map.getMapType());
		assertEquals("true", lastEvent(NativeMapsEvent.MAP_CREATED));
	}

	@Test
	public void createMapWithAnArgumentMissingAnswersFalse() throws Exception
	{
		// The map type is missing here. The test expects false rather than null, because is would
		// throw NullPointerException on null.
		assertFalse(is("createMap", 300, 200, 10, 20));
	}

	@Test
	public void destroyMapRemovesTheMapAndItsContainer() throws Exception
	{
		createMap(1);
		assertTrue(is("mapExists"));
		assertTrue(is("destroyMap"));
		// idle lets the queued fragment transaction run before mapExists and the container are
		// checked.
		idle();
		assertFalse(is("mapExists"));
		assertNull(container());
	}

	@Test
	public void setsMapTypeOptionsAndUserLocation() throws Exception
	{
		createMap(1);
		// A plain object with nine boolean properties; only trafficEnabled is true, because it is
		// the one name that starts with "traffic".
		FREObject options = FREObject.newObject("Object", null);
		for (String name : ("trafficEnabled compassEnabled myLocationButtonEnabled rotateGesturesEnabled scrollGesturesEnabled "
				+ "tiltGesturesEnabled zoomGesturesEnabled zoomControlsEnabled indoorEnabled").split(" "))
			options.setProperty(name, FREObject.newObject(name.startsWith("traffic")));
		// The && stops at the first false, so a failure here does not say which of the three calls
		// failed.
		assertTrue(is("setMapType", 3) && is("setMapOptions", options) && is("showUserLocation", true));

		// Each setting but traffic is turned off from its default.
		UiSettings ui = map.getUiSettings();
		assertFalse(ui.isCompassEnabled() || ui.isMyLocationButtonEnabled() || ui.isRotateGesturesEnabled() || ui.isScrollGesturesEnabled()
				|| ui.isTiltGesturesEnabled() || ui.isZoomGesturesEnabled() || ui.isZoomControlsEnabled() || map.isIndoorEnabled());
		assertTrue(map.isTrafficEnabled());
		assertEquals(3, map.getMapType());
		assertTrue(map.isMyLocationEnabled());
	}

	@Test
	public void setLayoutMovesTheMapAndHideMapHidesOnlyTheMap() throws Exception
	{
		createMap(1);
		// setLayout takes width, height, x and y, as createMap does, and rewrites the container's
		// layout params to 100x80 with margins 5 and 6.
		assertTrue(is("setLayout", 100, 80, 5, 6));
		assertEquals("100x80 at 5,6", layout());

		assertTrue(is("hideMap"));
		assertEquals(View.INVISIBLE, container().getVisibility());
		// android.R.id.content is the host Activity's own content, which must stay visible when
		// only the map's container is hidden.
		assertEquals(View.VISIBLE, activity.findViewById(android.R.id.content).getVisibility());
		assertTrue(is("showMap"));
		assertEquals(View.VISIBLE, container().getVisibility());
	}

	@Test
	public void movesTheCamera() throws Exception
	{
		createMap(1);
		// setCentre and setZoom each post one move, and idle applies both in order, leaving the
		// camera at (51.5, -0.12) with zoom 10.
		call("setCentre", 51.5, -0.12);
		call("setZoom", 10);
		idle();
		call("setBearing", 30);
		idle();
		call("setTilt", 45);
		// setTilt and zoomIn are both queued before the idle. zoomIn keeps the tilt and bearing,
		// so the camera ends at zoom 10 + 1 = 11, tilt 45, bearing 30.
		call("zoomIn");
		idle();
		// getCentre answers latitude and longitude as one comma-joined string.
		assertEquals("51.5,-0.12", call("getCentre").getAsString());
		assertEquals(11, call("getZoom").getAsDouble(), 0);
		assertEquals(30, call("getBearing").getAsDouble(), 0);
		assertEquals(45, call("getTilt").getAsDouble(), 0);

		// zoomOut applies at the idle, taking zoom 11 to 10. setZoom 4 is then posted, but
		// stopAnimation drops it before the next idle, so the zoom stays 10.
		call("zoomOut");
		idle();
		call("setZoom", 4);
		assertTrue(is("stopAnimation"));
		idle();
		assertEquals(10, call("getZoom").getAsDouble(), 0);

		// Two degrees of latitude are taller than two of longitude here: they fill the 200 pixels.
		call("setBounds", 50, 0, 52, 2);
		idle();
		// getBounds answers south, west, north and east. Latitude fits exactly at 50 and 52, while
		// longitude spreads past 0 and 2 on both sides, because the view is wider than the fitted
		// height needs. The 1e-6 tolerance absorbs rounding in the projection.
		String[] bounds = call("getBounds").getAsString().split(",");
		assertEquals(50, Double.parseDouble(bounds[0]), 1e-6);
		assertTrue(Double.parseDouble(bounds[1]) < 0);
		assertEquals(52, Double.parseDouble(bounds[2]), 1e-6);
		assertTrue(Double.parseDouble(bounds[3]) > 2);
	}

	@Test
	public void addsUpdatesShowsAndRemovesMarkers() throws Exception
	{
		createMap(1);
		Marker marker = addMarker(1, true);
		// The seventh addMarker argument, 120, becomes the marker's hue.
		assertEquals(120, marker.getIcon().hue, 0);

		// A 2 x 1 bitmap given as ARGB ints. Passed as the ninth argument, it makes the marker's
		// icon carry these pixels, as the next checks read back.
		FREBitmapData icon = FREBitmapData.newBitmapData(2, 1, new int[] { 0xff102030, 0xffc0d0e0 });
		assertEquals(2, call("addMarker", 2, 0, 0, "", "", false, 0, false, icon).getAsInt());
		// get(1) is the second marker added, because marker 1 is still on the map.
		Bitmap bitmap = map.getMarkers().get(1).getIcon().bitmap;
		assertEquals(0xff102030, bitmap.getPixel(0, 0));
		assertEquals(0xffc0d0e0, bitmap.getPixel(1, 0));

		// The coordinates go as ints and are read as doubles, so the position reads back as
		// 40.0,10.0, and draggable ends false.
		assertTrue(is("updateMarker", 1, 40, 10, "New title", "New text", false, true));
		assertEquals("40.0,10.0 New title New text false", marker.getPosition().latitude + "," + marker.getPosition().longitude
				+ " " + marker.getTitle() + " " + marker.getSnippet() + " " + marker.isDraggable());
		call("showMarker", 1, false);
		assertFalse(marker.isVisible());
		call("showInfoWindow", 1);
		assertTrue(marker.isInfoWindowShown());
		call("hideInfoWindow", 1);
		assertFalse(marker.isInfoWindowShown());

		call("setCentre", 40, 10);
		idle();
		// With the camera centred on the marker, its screen position is the view's centre: 300 / 2
		// and 200 / 2 give "150,100".
		assertEquals("150,100", call("getMarkerScreenPosition", 1).getAsString());
		assertTrue(is("removeMarker", 1));
		// Only the bitmap marker, id 2, remains.
		assertEquals(1, map.getMarkers().size());
	}

	@Test
	public void markerErrorPaths() throws Exception
	{
		createMap(1);
		Marker marker = addMarker(1, false);
		// An unknown id answers false, not null.
		assertFalse(is("removeMarker", 99));
		// With the info window off, a tap still sends id 1, but the click listener consumes it, so
		// the map shows no info window.
		map.tapMarker(marker);
		assertEquals("1", lastEvent(NativeMapsEvent.MARKER_TOUCHED));
		assertFalse(marker.isInfoWindowShown());
		// Once a second marker takes id 1, a tap on the first marker reports -1, so the old marker
		// no longer resolves to an id.
		addMarker(1, true);
		map.tapMarker(marker);
		assertEquals("-1", lastEvent(NativeMapsEvent.MARKER_TOUCHED));
	}

	@Test
	public void addsAndRemovesShapesAndClearsTheMap() throws Exception
	{
		createMap(1);
		// Points go as a flat list of latitude and longitude pairs, so (51, 0, 52, 1.5) gives two
		// points, the second at 52.0,1.5.
		assertEquals(1, call("addPolyline", 1, array(51, 0, 52, 1.5), 5, 0xff0000ff, 1, true, false).getAsInt());
		LatLng second = map.getPolylines().get(0).getPoints().get(1);
		assertEquals("52.0,1.5", second.latitude + "," + second.longitude);

		// The outline has four points. Of the two hole arrays the empty one is dropped, which
		// leaves one hole of three points.
		assertEquals(2, call("addPolygon", 2, array(0, 0, 0, 10, 10, 10, 10, 0), 2, 0xff00ff00, 0x4000ff00, 0, true, false,
				array(array(2, 2, 2, 3, 3, 3), array())).getAsInt());
		assertEquals(1, map.getPolygons().get(0).getHoles().size());
		assertEquals(3, map.getPolygons().get(0).getHoles().get(0).size());

		// The centre and the radius of 500 pass through unchanged to the map's circle.
		assertEquals(3, call("addCircleOverlay", 3, 51.5, -0.1, 500, 2, 0xffff0000, 0x40ff0000, 0, true).getAsInt());
		assertEquals(-0.1, map.getCircles().get(0).getCenter().longitude, 0);
		assertEquals(500, map.getCircles().get(0).getRadius(), 0);

		assertTrue(is("removePolyline", 1));
		// Removing the same id a second time answers false.
		assertFalse(is("removePolyline", 1));
		assertTrue(is("removePolygon", 2));
		assertTrue(map.getPolygons().isEmpty());

		addMarker(4, true);
		// clearMap empties every list on the map, and id 3 no longer resolves afterwards, so
		// removing that circle answers false.
		assertTrue(is("clearMap"));
		assertTrue(map.getCircles().isEmpty());
		assertTrue(map.getMarkers().isEmpty());
		assertFalse(is("removeCircleOverlay", 3));
	}

	@Test
	public void sendsTheUsersGesturesAndCameraMovesAsEvents() throws Exception
	{
		createMap(1);
		Marker marker = addMarker(7, true);
		// Points come back as "lat,lng" with Java's double formatting, so -3 becomes "-3.0".
		map.tap(new LatLng(1.5, 2.5));
		assertEquals("1.5,2.5", lastEvent(NativeMapsEvent.MAP_TOUCHED));
		map.longTap(new LatLng(-3, 4));
		assertEquals("-3.0,4.0", lastEvent(NativeMapsEvent.MAP_TOUCHED_LONG));
		map.tapMarker(marker);
		assertEquals("7", lastEvent(NativeMapsEvent.MARKER_TOUCHED));
		map.tapInfoWindow(marker);
		assertEquals("7", lastEvent(NativeMapsEvent.MARKER_INFO_WINDOW_TOUCHED));
		// The marker was added draggable; otherwise the map would skip both drag events. The drag
		// end carries the id and then the new position.
		map.dragMarker(marker, new LatLng(3, 4));
		assertEquals("7", lastEvent(NativeMapsEvent.MARKER_DRAG_START));
		assertEquals("7,3.0,4.0", lastEvent(NativeMapsEvent.MARKER_DRAG_END));

		call("setCentre", 10, 20);
		idle();
		// The map starts at zoom 2, and setCentre keeps it, so only MAP_MOVE_COMPLETE is sent.
		// setZoom 6 changes the zoom, so MAP_ZOOM_CHANGED follows with "6.0".
		assertEquals("10.0,20.0", lastEvent(NativeMapsEvent.MAP_MOVE_COMPLETE));
		assertNull(lastEvent(NativeMapsEvent.MAP_ZOOM_CHANGED));
		call("setZoom", 6);
		idle();
		assertEquals("6.0", lastEvent(NativeMapsEvent.MAP_ZOOM_CHANGED));
	}

	@Test
	public void givesTheLegalNotice() throws Exception
	{
		// The text comes from GooglePlayServicesUtil.getOpenSourceSoftwareLicenseInfo as the stubs
		// give it.
		assertTrue(call("getGooglePlayLegalNotice").getAsString().contains("Legal notice"));
	}

	@Test
	public void opensTheMapsApplicationAtAPoint() throws Exception
	{
		// No map is needed. The extension starts a geo: Intent from the host Activity, which
		// getNextStartedActivity takes off the queue.
		assertTrue(is("openMapsApplication", 51.5, -0.12));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("geo:51.5,-0.12", intent.getDataString());
	}
}
