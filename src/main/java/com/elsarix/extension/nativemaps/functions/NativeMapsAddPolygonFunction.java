/*
 * Adds a polygon whose outline and holes arrive as flat latitude/longitude arrays, and returns the
 * fragment's result, or null on any exception.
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

public class NativeMapsAddPolygonFunction implements FREFunction {
	public static String TAG = "com.elsarix.NativeMaps::NativeMapsAddPolygon";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.i(TAG, "call");

		try {
			// args[8] is an array of flat arrays, one per hole; an empty array gives no holes.
			FREArray holesArray = (FREArray) args[8];
			ArrayList<ArrayList<LatLng>> holes = new ArrayList<ArrayList<LatLng>>();
			for (long i = 0; i < holesArray.getLength(); i++)
				holes.add(NativeMapsAddPolylineFunction.toLatLngs((FREArray) holesArray.getObjectAt(i)));
			ArrayList<LatLng> points = NativeMapsAddPolylineFunction.toLatLngs((FREArray) args[1]);
			return FREObject.newObject(NativeMapFragment.getInstance().addPolygon(args[0].getAsInt(), points, (float) args[2].getAsDouble(), args[3].getAsInt(), args[4].getAsInt(), (float) args[5].getAsDouble(), args[6].getAsBool(), args[7].getAsBool(), holes));
		} catch (Exception e) {
			Log.i(TAG, "ERROR happened");
		}

		return null;
	}
}
