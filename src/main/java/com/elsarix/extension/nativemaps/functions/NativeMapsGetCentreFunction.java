/*
 * Returns the camera target as the string "latitude,longitude", e.g. "51.5,-0.12", or null if the
 * map cannot be read.
 */
package com.elsarix.extension.nativemaps.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.nativemaps.NativeMapFragment;
import com.google.android.gms.maps.model.LatLng;

public class NativeMapsGetCentreFunction implements FREFunction {
	public static String TAG = "com.elsarix.NativeMaps::NativeMapsGetCentre";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.i(TAG, "call");

		try {
			LatLng target = NativeMapFragment.getInstance().getMap().getCameraPosition().target;
			// Double.toString formats each part, so tiny magnitudes come out in exponent form such
			// as 1.0E-4.
			return FREObject.newObject(target.latitude + "," + target.longitude);
		} catch (Exception e) {
			Log.i(TAG, "ERROR happened");
		}

		return null;
	}
}
