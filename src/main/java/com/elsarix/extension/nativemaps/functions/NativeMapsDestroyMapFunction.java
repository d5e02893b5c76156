/*
 * Removes the map fragment and its container view from the AIR activity when NativeMapFragment
 * reports a map and returns true; otherwise it returns false. An exception leaves result as it was
 * and is only logged.
 */
package com.elsarix.extension.nativemaps.functions;

import android.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.nativemaps.NativeMapFragment;
import com.elsarix.extension.nativemaps.NativeMapsExtension;

public class NativeMapsDestroyMapFunction implements FREFunction
{
    public static String TAG = "com.elsarix.NativeMaps::NativeMapsDestroyMap";

    /**
     * Id of the container view that teardown looks up in the activity window.
     */
    public static int CONTENT_VIEW_ID = 10101010;

    @Override
    public FREObject call(FREContext context, FREObject[] args)
    {
        Log.i(TAG, "call");

        FREObject result = null;

        try
        {
            if(NativeMapFragment.getInstance().getMap() != null)
            {
                // Set before teardown, so an exception in a later step still returns true.
                result = FREObject.newObject(true);

                NativeMapFragment.getInstance().clearMap();

                FragmentTransaction ft = NativeMapFragment.getInstance().getFragmentManager().beginTransaction();
                ft.disallowAddToBackStack();
                ft.remove(NativeMapFragment.getInstance());
                // commit schedules the fragment removal for later, whereas removeView below runs
                // at once.
                ft.commit();

                // Remove container
                View containerView = NativeMapsExtension.context.getActivity().getWindow().findViewById(CONTENT_VIEW_ID);
                // If no view has this id, containerView is null, and the resulting
                // NullPointerException is caught after the fragment removal has already been
                // committed.
                ViewGroup parentViewGroup = (ViewGroup) containerView.getParent();
                parentViewGroup.removeView(NativeMapsExtension.context.getActivity().getWindow().findViewById(CONTENT_VIEW_ID));
            }
            else
                result = FREObject.newObject(false);
        }
        catch(Exception e)
        {
            Log.i(TAG, "Error creating return object - " + e.getMessage());
        }

        return result;
    }
}
