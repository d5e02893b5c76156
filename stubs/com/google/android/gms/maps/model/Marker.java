// Stand-in for Google Maps' Marker. getIcon is the stand-in's own: the icon the screen would show.
package com.google.android.gms.maps.model;

import java.util.Collection;

public class Marker extends MapObject
{
	private final MarkerOptions options;
	private boolean visible = true;
	private boolean infoWindowShown;

	public Marker(Collection<Marker> owner, MarkerOptions options) { super(owner); this.options = options; }
	public LatLng getPosition() { return options.position; }
	/**
	 * Writes into the shared MarkerOptions, so markers made from one options object change
	 * together, unlike Google Maps markers.
	 */
	public void setPosition(LatLng position) { options.position = position; }
	public String getTitle() { return options.title; }
	public void setTitle(String title) { options.title = title; }
	public String getSnippet() { return options.snippet; }
	public void setSnippet(String snippet) { options.snippet = snippet; }
	public boolean isDraggable() { return options.draggable; }
	public void setDraggable(boolean draggable) { options.draggable = draggable; }
	public BitmapDescriptor getIcon() { return options.icon; }
	public boolean isVisible() { return visible; }
	public void setVisible(boolean visible) { this.visible = visible; }
	public boolean isInfoWindowShown() { return infoWindowShown; }
	public void showInfoWindow() { infoWindowShown = true; }
	public void hideInfoWindow() { infoWindowShown = false; }
}
