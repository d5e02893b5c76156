/*
 * Tilts the camera to the angle in args[0], animating the change, and answers true; null on any
 * exception.
 */
package com.elsarix.extension.nativemaps.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.nativemaps.NativeMapFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

public class NativeMapsSetTiltFunction implements FREFunction {
	public static String TAG = "com.elsarix.NativeMaps::NativeMapsSetTilt";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.i(TAG, "call");

		try {
			GoogleMap map = NativeMapFragment.getInstance().getMap();
			CameraPosition camera = map.getCameraPosition();
			// Target, zoom and bearing are copied from the current camera so only tilt changes; a
			// tilt outside 0 to 90 makes CameraPosition throw and the call return null.
			map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(camera.target, camera.zoom, (float) args[0].getAsDouble(), camera.bearing)));
			return FREObject.newObject(true);
		} catch (Exception e) {
			Log.i(TAG, "ERROR happened");
		}

		return null;
	}
}
