/*
 * Looks up a marker's on-screen position by the int id in args[0] and returns it as the string
 * "x,y", e.g. "120,340".
 */
package com.elsarix.extension.nativemaps.functions;

import android.graphics.Point;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.nativemaps.NativeMapFragment;

public class NativeMapsGetMarkerScreenPositionFunction implements FREFunction {
	public static String TAG = "com.elsarix.NativeMaps::NativeMapsGetMarkerScreenPosition";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.i(TAG, "call");

		try {
			Point position = NativeMapFragment.getInstance().getScreenPositionOfMarker(args[0].getAsInt());
			// If the fragment returns no Point, the dereference throws and null is returned.
			return FREObject.newObject(position.x + "," + position.y);
		} catch (Exception e) {
			Log.i(TAG, "ERROR happened");
		}

		return null;
	}
}
