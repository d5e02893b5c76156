/*
 * Exposes the map extension to ActionScript by handing the AIR runtime a table from string names
 * to FREFunction handlers. The runtime calls getFunctions on this context and then routes each
 * ActionScript call whose name matches a key to that handler's call method. The keys registered
 * here are therefore the whole callable surface of the extension. The context itself holds no
 * state beyond two public static strings and releases nothing on dispose.
 */
package com.elsarix.extension.nativemaps;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsAddCircleOverlayFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsAddMarkerFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsAddPolygonFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsAddPolylineFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsClearMapFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsCreateMapFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsDestroyMapFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsGetBearingFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsGetBoundsFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsGetCentreFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsGetGooglePlayLegalNoticeFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsGetMarkerScreenPositionFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsGetTiltFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsGetZoomFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsHideInfoWindowFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsHideMapFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsImplementationFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsIsSupportedFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsMapExistsFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsOpenMapsApplicationFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsRemoveCircleOverlayFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsRemoveMarkerFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsRemovePolygonFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsRemovePolylineFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsSetBearingFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsSetBoundsFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsSetCentreFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsSetLayoutFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsSetMapOptionsFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsSetMapTypeFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsSetTiltFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsSetZoomFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsShowInfoWindowFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsShowMapFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsShowMarkerFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsShowUserLocationFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsStopAnimationFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsUpdateMarkerFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsVersionFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsZoomInFunction;
import com.elsarix.extension.nativemaps.functions.NativeMapsZoomOutFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * Native half of an AIR extension context; NativeMapsExtension.createContext builds each instance.
 */
public class NativeMapsContext extends FREContext
{

    /**
     * Static and non-final, so every context instance shares it and any code in the process can
     * reassign it.
     */
    public static String VERSION = "1.8";
    /**
     * Names this platform side of the extension; like VERSION, it is a shared, reassignable
     * static.
     */
    public static String IMPLEMENTATION = "Android";

    /**
     * Empty because the context owns no resources of its own; map state lives in classes such as
     * NativeMapFragment, which this method does not touch.
     */
    @Override
    public void dispose()
    {
    }

    /**
     * Builds a fresh map on every call, with a new handler instance in each entry, so handlers
     * carry no state from one call of this method to the next.
     */
    @Override
    public Map<String, FREFunction> getFunctions()
    {
        // HashMap keeps no order, which does not matter because lookups are by key; a repeated key
        // would silently replace the earlier handler, and each name below appears once.
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();

        //--- Support functions
        functionMap.put("isSupported", new NativeMapsIsSupportedFunction());
        // Keys are case-sensitive and must match the ActionScript call names exactly, or the call
        // will not reach this handler.
        functionMap.put("version", new NativeMapsVersionFunction());
        functionMap.put("implementation", new NativeMapsImplementationFunction());

        //--- Map creation
        functionMap.put("createMap", new NativeMapsCreateMapFunction());
        // createMap only starts NativeMapActivity and returns before the map exists, and
        // destroyMap returns false without tearing anything down when NativeMapFragment reports no
        // map; handlers under other keys can therefore run while no map is present.
        functionMap.put("destroyMap", new NativeMapsDestroyMapFunction());
        functionMap.put("setMapType", new NativeMapsSetMapTypeFunction());
        // setMapOptions expects one object argument carrying nine boolean properties; its handler
        // lists the exact property names.
        functionMap.put("setMapOptions", new NativeMapsSetMapOptionsFunction());
        functionMap.put("setLayout", new NativeMapsSetLayoutFunction());

        //--- Map manipulation
        functionMap.put("zoomIn", new NativeMapsZoomInFunction());
        functionMap.put("zoomOut", new NativeMapsZoomOutFunction());
        functionMap.put("setZoom", new NativeMapsSetZoomFunction());
        functionMap.put("getZoom", new NativeMapsGetZoomFunction());
        functionMap.put("setBearing", new NativeMapsSetBearingFunction());
        functionMap.put("getBearing", new NativeMapsGetBearingFunction());
        functionMap.put("setTilt", new NativeMapsSetTiltFunction());
        functionMap.put("getTilt", new NativeMapsGetTiltFunction());
        functionMap.put("setCentre", new NativeMapsSetCentreFunction());
        functionMap.put("getCentre", new NativeMapsGetCentreFunction());
        functionMap.put("stopAnimation", new NativeMapsStopAnimationFunction());
        // getBounds is registered before setBounds, unlike the set-then-get pairs above; the order
        // is irrelevant because the map keeps none.
        functionMap.put("getBounds", new NativeMapsGetBoundsFunction());
        functionMap.put("setBounds", new NativeMapsSetBoundsFunction());
        functionMap.put("showUserLocation", new NativeMapsShowUserLocationFunction());

        //--- Markers
        functionMap.put("addMarker", new NativeMapsAddMarkerFunction());
        // Marker, polyline, polygon and circle handlers are registered as add/remove pairs under
        // one naming scheme; markers also get update and show entries.
        functionMap.put("removeMarker", new NativeMapsRemoveMarkerFunction());
        functionMap.put("updateMarker", new NativeMapsUpdateMarkerFunction());
        functionMap.put("showMarker", new NativeMapsShowMarkerFunction());

        //--- Polyline
        functionMap.put("addPolyline", new NativeMapsAddPolylineFunction());
        functionMap.put("removePolyline", new NativeMapsRemovePolylineFunction());

        //--- Polygon
        functionMap.put("addPolygon", new NativeMapsAddPolygonFunction());
        functionMap.put("removePolygon", new NativeMapsRemovePolygonFunction());

        //--- Circle Overlay
        functionMap.put("addCircleOverlay", new NativeMapsAddCircleOverlayFunction());
        functionMap.put("removeCircleOverlay", new NativeMapsRemoveCircleOverlayFunction());

        //--- Map contents and info windows
        functionMap.put("clearMap", new NativeMapsClearMapFunction());
        functionMap.put("showInfoWindow", new NativeMapsShowInfoWindowFunction());
        functionMap.put("hideInfoWindow", new NativeMapsHideInfoWindowFunction());
        functionMap.put("getMarkerScreenPosition", new NativeMapsGetMarkerScreenPositionFunction());

        //--- Map visibility and external maps application
        functionMap.put("getGooglePlayLegalNotice", new NativeMapsGetGooglePlayLegalNoticeFunction());
        functionMap.put("showMap", new NativeMapsShowMapFunction());
        functionMap.put("hideMap", new NativeMapsHideMapFunction());
        functionMap.put("mapExists", new NativeMapsMapExistsFunction());
        functionMap.put("openMapsApplication", new NativeMapsOpenMapsApplicationFunction());


        // The runtime receives this map itself, not a copy.
        return functionMap;
    }

}
