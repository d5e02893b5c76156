/*
 * Lets ActionScript change a marker that already exists. It reads a marker id, a latitude and
 * longitude, two strings and two flags from the arguments and hands them to
 * NativeMapFragment.updateMarker. It answers true, or logs and answers null when reading or
 * updating throws.
 */
package com.elsarix.extension.nativemaps.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.nativemaps.NativeMapFragment;
import com.google.android.gms.maps.model.LatLng;

public class NativeMapsUpdateMarkerFunction implements FREFunction {
	public static String TAG = "com.elsarix.NativeMaps::NativeMapsUpdateMarker";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.i(TAG, "call");

		try {
			// With fewer than seven arguments the indexing throws, and the catch turns that into a
			// null answer.
			LatLng point = new LatLng(args[1].getAsDouble(), args[2].getAsDouble());
			NativeMapFragment.getInstance().updateMarker(args[0].getAsInt(), point, args[3].getAsString(), args[4].getAsString(), args[5].getAsBool(), args[6].getAsBool());
			return FREObject.newObject(true);
		} catch (Exception e) {
			Log.i(TAG, "ERROR happened");
		}

		return null;
	}
}
