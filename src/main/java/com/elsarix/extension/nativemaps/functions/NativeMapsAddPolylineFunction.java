/*
 * Adds a polyline from a flat coordinate array, and supplies toLatLngs, which the polygon function
 * also uses to turn such arrays into points.
 */
package com.elsarix.extension.nativemaps.functions;

import android.util.Log;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.nativemaps.NativeMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class NativeMapsAddPolylineFunction implements FREFunction {
	public static String TAG = "com.elsarix.NativeMaps::NativeMapsAddPolyline";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.i(TAG, "call");

		try {
			// args[1] must be an array; any other object fails the cast and the call returns null.
			ArrayList<LatLng> points = toLatLngs((FREArray) args[1]);
			return FREObject.newObject(NativeMapFragment.getInstance().addPolyline(args[0].getAsInt(), points, (float) args[2].getAsDouble(), args[3].getAsInt(), (float) args[4].getAsDouble(), args[5].getAsBool(), args[6].getAsBool()));
		} catch (Exception e) {
			Log.i(TAG, "ERROR happened");
		}

		return null;
	}

	/**
	 * A flat list of Numbers, lat0, lng0, lat1, lng1, ..., as points.
	 */
	public static ArrayList<LatLng> toLatLngs(FREArray points) throws Exception {
		ArrayList<LatLng> latLngs = new ArrayList<LatLng>();
		// The i + 1 bound drops an unpaired last element: for length 5, pairs (0,1) and (2,3) are
		// read and element 4 is ignored.
		for (long i = 0; i + 1 < points.getLength(); i += 2)
			latLngs.add(new LatLng(points.getObjectAt(i).getAsDouble(), points.getObjectAt(i + 1).getAsDouble()));
		return latLngs;
	}
}
