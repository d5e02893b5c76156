/*
 * Returns the value of NativeMapsContext.IMPLEMENTATION to the caller, wrapped as a runtime
 * object; null if the wrapping throws.
 */
package com.elsarix.extension.nativemaps.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.nativemaps.NativeMapsContext;

public class NativeMapsImplementationFunction implements FREFunction {
	public static String TAG = "com.elsarix.NativeMaps::NativeMapsImplementation";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.i(TAG, "call");

		try {
			return FREObject.newObject(NativeMapsContext.IMPLEMENTATION);
		} catch (Exception e) {
			Log.i(TAG, "ERROR happened");
		}

		return null;
	}
}
