/*
 * Reports whether Google Play services is usable on this device.
 */
package com.elsarix.extension.nativemaps.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class NativeMapsIsSupportedFunction implements FREFunction {
	public static String TAG = "com.elsarix.NativeMaps::NativeMapsIsSupported";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.i(TAG, "call");

		try {
			// Any status other than SUCCESS, such as services missing, disabled or out of date,
			// answers false.
			return FREObject.newObject(GooglePlayServicesUtil.isGooglePlayServicesAvailable(context.getActivity()) == ConnectionResult.SUCCESS);
		} catch (Exception e) {
			Log.i(TAG, "ERROR happened");
		}

		return null;
	}
}
