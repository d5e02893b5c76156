/*
 * Answers ActionScript's version query with NativeMapsContext.VERSION wrapped as an FREObject,
 * which the tests read as the string "1.8", or logs and answers null if wrapping throws.
 */
package com.elsarix.extension.nativemaps.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.nativemaps.NativeMapsContext;

public class NativeMapsVersionFunction implements FREFunction {
	public static String TAG = "com.elsarix.NativeMaps::NativeMapsVersion";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.i(TAG, "call");

		try {
			return FREObject.newObject(NativeMapsContext.VERSION);
		} catch (Exception e) {
			Log.i(TAG, "ERROR happened");
		}

		return null;
	}
}
