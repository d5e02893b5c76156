/*
 * Animates the camera to centre on the latitude in args[0] and the longitude in args[1] and
 * answers true, or null if anything throws.
 */
package com.elsarix.extension.nativemaps.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.nativemaps.NativeMapFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

public class NativeMapsSetCentreFunction implements FREFunction {
	public static String TAG = "com.elsarix.NativeMaps::NativeMapsSetCentre";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.i(TAG, "call");

		try {
			// newLatLng moves only the target, so zoom, tilt and bearing stay as they were.
			NativeMapFragment.getInstance().getMap().animateCamera(CameraUpdateFactory.newLatLng(new LatLng(args[0].getAsDouble(), args[1].getAsDouble())));
			return FREObject.newObject(true);
		} catch (Exception e) {
			Log.i(TAG, "ERROR happened");
		}

		return null;
	}
}
