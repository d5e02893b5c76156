/*
 * Opens the info window of the marker whose int id is in args[0], through the same fragment method
 * the hide function calls with false.
 */
package com.elsarix.extension.nativemaps.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.nativemaps.NativeMapFragment;

public class NativeMapsShowInfoWindowFunction implements FREFunction {
	public static String TAG = "com.elsarix.NativeMaps::NativeMapsShowInfoWindow";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.i(TAG, "call");

		try {
			NativeMapFragment.getInstance().showInfoWindow(args[0].getAsInt(), true);
			return FREObject.newObject(true);
		} catch (Exception e) {
			Log.i(TAG, "ERROR happened");
		}

		return null;
	}
}
