/*
 * Resizes and positions the map's container view in the activity window from four ints: width,
 * height, left margin and top margin.
 */
package com.elsarix.extension.nativemaps.functions;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.nativemaps.NativeMapActivity;

public class NativeMapsSetLayoutFunction implements FREFunction {
	public static String TAG = "com.elsarix.NativeMaps::NativeMapsSetLayout";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.i(TAG, "call");

		try {
			View container = context.getActivity().getWindow().findViewById(NativeMapActivity.CONTENT_VIEW_ID);
			// The cast requires the container's layout params to be FrameLayout ones; otherwise it
			// throws and null is returned.
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
			params.width = args[0].getAsInt();
			params.height = args[1].getAsInt();
			params.leftMargin = args[2].getAsInt();
			params.topMargin = args[3].getAsInt();
			// Setting the params again is what makes the view lay out with the new values.
			container.setLayoutParams(params);
			return FREObject.newObject(true);
		} catch (Exception e) {
			Log.i(TAG, "ERROR happened");
		}

		return null;
	}
}
