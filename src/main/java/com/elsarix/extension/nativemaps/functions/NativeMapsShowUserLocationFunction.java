/*
 * Turns the map's my-location layer on or off from the boolean in args[0] and answers true.
 */
package com.elsarix.extension.nativemaps.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.nativemaps.NativeMapFragment;

public class NativeMapsShowUserLocationFunction implements FREFunction {
	public static String TAG = "com.elsarix.NativeMaps::NativeMapsShowUserLocation";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.i(TAG, "call");

		try {
			// Without location permission setMyLocationEnabled throws SecurityException, which
			// makes the call return null.
			NativeMapFragment.getInstance().getMap().setMyLocationEnabled(args[0].getAsBool());
			return FREObject.newObject(true);
		} catch (Exception e) {
			Log.i(TAG, "ERROR happened");
		}

		return null;
	}
}
