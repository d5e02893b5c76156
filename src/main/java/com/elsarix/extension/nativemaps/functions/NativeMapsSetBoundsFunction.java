/*
 * Animates the camera to show a box given as south-west then north-east corners, four numbers in
 * args[0] to args[3].
 */
package com.elsarix.extension.nativemaps.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.nativemaps.NativeMapFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class NativeMapsSetBoundsFunction implements FREFunction {
	public static String TAG = "com.elsarix.NativeMaps::NativeMapsSetBounds";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.i(TAG, "call");

		try {
			// LatLngBounds rejects a south-west latitude above the north-east one with an
			// exception, which makes the call return null.
			LatLngBounds bounds = new LatLngBounds(new LatLng(args[0].getAsDouble(), args[1].getAsDouble()), new LatLng(args[2].getAsDouble(), args[3].getAsDouble()));
			// Padding 0 fits the box flush against the map's edges.
			NativeMapFragment.getInstance().getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
			return FREObject.newObject(true);
		} catch (Exception e) {
			Log.i(TAG, "ERROR happened");
		}

		return null;
	}
}
