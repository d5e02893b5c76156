/*
 * Passes the marker id in args[0] and the boolean in args[1] to the fragment's showMarker, then
 * answers true; null if either read or the call throws.
 */
package com.elsarix.extension.nativemaps.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.nativemaps.NativeMapFragment;

public class NativeMapsShowMarkerFunction implements FREFunction {
	public static String TAG = "com.elsarix.NativeMaps::NativeMapsShowMarker";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.i(TAG, "call");

		try {
			NativeMapFragment.getInstance().showMarker(args[0].getAsInt(), args[1].getAsBool());
			return FREObject.newObject(true);
		} catch (Exception e) {
			Log.i(TAG, "ERROR happened");
		}

		return null;
	}
}
