/*
 * Adds a circle overlay to the map fragment from nine positional arguments and returns the
 * fragment's result, or null if any step throws.
 */
package com.elsarix.extension.nativemaps.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.nativemaps.NativeMapFragment;
import com.google.android.gms.maps.model.LatLng;

public class NativeMapsAddCircleOverlayFunction implements FREFunction {
	public static String TAG = "com.elsarix.NativeMaps::NativeMapsAddCircleOverlay";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.i(TAG, "call");

		try {
			LatLng centre = new LatLng(args[1].getAsDouble(), args[2].getAsDouble());
			// args[0] is passed as an int id and args[1] and args[2] form the centre; the doubles
			// in args[3], args[4] and args[7] are narrowed to float.
			return FREObject.newObject(NativeMapFragment.getInstance().addCircleOverlay(args[0].getAsInt(), centre, (float) args[3].getAsDouble(), (float) args[4].getAsDouble(), args[5].getAsInt(), args[6].getAsInt(), (float) args[7].getAsDouble(), args[8].getAsBool()));
		} catch (Exception e) {
			Log.i(TAG, "ERROR happened");
		}

		return null;
	}
}
