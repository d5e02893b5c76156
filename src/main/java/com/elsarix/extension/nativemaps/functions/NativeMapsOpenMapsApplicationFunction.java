/*
 * Asks the system to open a maps application at a coordinate by starting a view intent for a geo
 * URI.
 */
package com.elsarix.extension.nativemaps.functions;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class NativeMapsOpenMapsApplicationFunction implements FREFunction {
	public static String TAG = "com.elsarix.NativeMaps::NativeMapsOpenMapsApplication";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.i(TAG, "call");

		try {
			// args[0] and args[1] become "geo:lat,lng", e.g. geo:51.5,-0.12; if no app handles it,
			// startActivity throws and null is returned.
			Uri location = Uri.parse("geo:" + args[0].getAsDouble() + "," + args[1].getAsDouble());
			context.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, location));
			return FREObject.newObject(true);
		} catch (Exception e) {
			Log.i(TAG, "ERROR happened");
		}

		return null;
	}
}
