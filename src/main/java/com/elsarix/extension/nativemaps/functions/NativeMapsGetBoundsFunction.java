/*
 * Returns the visible region's bounding box as one comma-separated string: south-west latitude and
 * longitude, then north-east latitude and longitude.
 */
package com.elsarix.extension.nativemaps.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.nativemaps.NativeMapFragment;
import com.google.android.gms.maps.model.LatLngBounds;

public class NativeMapsGetBoundsFunction implements FREFunction {
	public static String TAG = "com.elsarix.NativeMaps::NativeMapsGetBounds";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.i(TAG, "call");

		try {
			LatLngBounds bounds = NativeMapFragment.getInstance().getMap().getProjection().getVisibleRegion().latLngBounds;
			// The doubles are joined with Double.toString, so magnitudes under 0.001 appear in
			// exponent form such as 1.0E-4, and the parser must accept that.
			return FREObject.newObject(bounds.southwest.latitude + "," + bounds.southwest.longitude + "," + bounds.northeast.latitude + "," + bounds.northeast.longitude);
		} catch (Exception e) {
			Log.i(TAG, "ERROR happened");
		}

		return null;
	}
}
