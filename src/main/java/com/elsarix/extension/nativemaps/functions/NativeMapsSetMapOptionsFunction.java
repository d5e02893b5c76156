/*
 * Reads nine boolean options from one ActionScript object and applies them to the GoogleMap held
 * by NativeMapFragment: seven go to its UiSettings and two to the map itself. Returns true when
 * every setter ran and null on any exception.
 */
package com.elsarix.extension.nativemaps.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.nativemaps.NativeMapFragment;

public class NativeMapsSetMapOptionsFunction implements FREFunction {
    public static String TAG = "com.elsarix.NativeMaps::NativeMapsSetMapOptions";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        Log.i(TAG, "call");

        FREObject result = null;

        try {
            FREObject asOptions = args[0];

            // Every property is read before any setter runs, so a property that cannot be read as
            // a boolean throws here and leaves the map unchanged.
            boolean trafficEnabled = asOptions.getProperty("trafficEnabled").getAsBool();
            boolean compassEnabled = asOptions.getProperty("compassEnabled").getAsBool();
            boolean myLocationButtonEnabled = asOptions.getProperty("myLocationButtonEnabled").getAsBool();
            boolean rotateGesturesEnabled = asOptions.getProperty("rotateGesturesEnabled").getAsBool();
            boolean scrollGesturesEnabled = asOptions.getProperty("scrollGesturesEnabled").getAsBool();
            boolean tiltGesturesEnabled = asOptions.getProperty("tiltGesturesEnabled").getAsBool();
            boolean zoomGesturesEnabled = asOptions.getProperty("zoomGesturesEnabled").getAsBool();
            boolean zoomControlsEnabled = asOptions.getProperty("zoomControlsEnabled").getAsBool();
            boolean indoorEnabled = asOptions.getProperty("indoorEnabled").getAsBool();

            // Set values
            NativeMapFragment.getInstance().getMap().getUiSettings().setCompassEnabled(compassEnabled);
            NativeMapFragment.getInstance().getMap().getUiSettings().setMyLocationButtonEnabled(myLocationButtonEnabled);
            NativeMapFragment.getInstance().getMap().getUiSettings().setRotateGesturesEnabled(rotateGesturesEnabled);
            NativeMapFragment.getInstance().getMap().getUiSettings().setScrollGesturesEnabled(scrollGesturesEnabled);
            NativeMapFragment.getInstance().getMap().getUiSettings().setTiltGesturesEnabled(tiltGesturesEnabled);
            NativeMapFragment.getInstance().getMap().getUiSettings().setZoomGesturesEnabled(zoomGesturesEnabled);
            NativeMapFragment.getInstance().getMap().getUiSettings().setZoomControlsEnabled(zoomControlsEnabled);

            // Traffic and indoor layers are set on the GoogleMap, not on UiSettings;
            // trafficEnabled is read first but applied here, and the setters do not depend on each
            // other.
            NativeMapFragment.getInstance().getMap().setTrafficEnabled(trafficEnabled);
            NativeMapFragment.getInstance().getMap().setIndoorEnabled(indoorEnabled);

            result = FREObject.newObject(true);
        } catch (Exception e) {
            Log.i(TAG, "ERROR happened");
        }

        return result;
    }
}
