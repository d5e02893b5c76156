/*
 * Adds a marker from positional arguments, with an optional bitmap icon copied out of the
 * runtime's bitmap data, and returns the fragment's result, or null on any exception.
 */
package com.elsarix.extension.nativemaps.functions;

import android.graphics.Bitmap;
import android.util.Log;

import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.nativemaps.NativeMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.nio.ByteOrder;

public class NativeMapsAddMarkerFunction implements FREFunction {
	public static String TAG = "com.elsarix.NativeMaps::NativeMapsAddMarker";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.i(TAG, "call");

		try {
			// The optional icon, args[8], becomes an ARGB_8888 Bitmap.
			Bitmap icon = null;
			if (args.length > 8 && args[8] != null) {
				FREBitmapData iconData = (FREBitmapData) args[8];
				// The bitmap must be acquired before getBits is read and released once the pixels
				// are copied.
				iconData.acquire();
				int[] pixels = new int[iconData.getWidth() * iconData.getHeight()];
				// Little-endian order reads each four bytes b0..b3 as the int b3<<24 | b2<<16 |
				// b1<<8 | b0; a 32x32 icon fills 1024 ints.
				iconData.getBits().order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().get(pixels);
				icon = Bitmap.createBitmap(pixels, iconData.getWidth(), iconData.getHeight(), Bitmap.Config.ARGB_8888);
				iconData.release();
			}
			LatLng point = new LatLng(args[1].getAsDouble(), args[2].getAsDouble());
			// icon stays null when args[8] is absent.
			return FREObject.newObject(NativeMapFragment.getInstance().addMarker(args[0].getAsInt(), point, args[3].getAsString(), args[4].getAsString(), args[5].getAsBool(), args[6].getAsInt(), args[7].getAsBool(), icon));
		} catch (Exception e) {
			Log.i(TAG, "ERROR happened");
		}

		return null;
	}
}
