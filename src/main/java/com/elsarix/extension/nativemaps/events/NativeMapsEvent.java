/*
 * Holds the event name strings for map and marker interactions as shared static fields.
 */
package com.elsarix.extension.nativemaps.events;

public class NativeMapsEvent
{
    /**
     * Names follow a colon-separated prefix scheme, and any code that matches on them must use
     * exactly this text, so renaming one breaks matching.
     */
    public static String MAP_CREATED = "nativemaps:map:created";

    public static String MAP_TOUCHED = "nativemaps:map:touched";
    public static String MAP_TOUCHED_LONG = "nativemaps:map:touched:long";
    public static String MARKER_TOUCHED = "nativemaps:marker:touched";
    public static String MAP_MOVED = "nativemaps:map:moved";
    public static String MAP_MOVE_COMPLETE = "nativemaps:map:move:complete";
    public static String MAP_ZOOM_CHANGED = "nativemaps:map:zoom:changed";
    public static String MARKER_DRAG_START = "nativemaps:marker:drag:start";
    public static String MARKER_DRAG_END = "nativemaps:marker:drag:end";
    public static String MARKER_INFO_WINDOW_TOUCHED = "nativemaps:marker:infowindow:touched";
}
