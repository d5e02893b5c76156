/*
 * Starts NativeMapActivity with the requested size, position and map type as intent extras, then
 * reports whether the start request was sent. It returns false when the arguments cannot be read.
 * The map itself appears later, after this call has already returned true.
 */
package com.elsarix.extension.nativemaps.functions;

import android.content.Intent;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.elsarix.extension.nativemaps.NativeMapActivity;
import com.google.android.gms.maps.GoogleMap;

public class NativeMapsCreateMapFunction implements FREFunction
{
	public static String TAG = "com.elsarix.NativeMaps::NativeMapsCreateMap";
	
    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {
    	Log.i( TAG, "call" );
    	
        FREObject result = null;

        int mapWidth = 0;
        int mapHeight = 0;
        int mapX = 0;
        int mapY = 0;
        int mapType = GoogleMap.MAP_TYPE_NORMAL;
        Boolean ok = true;
        
        //Check to see all parameters were correctly parsed
        try {
        	// Expected order is width, height, x, y, type; with fewer than five arguments, the
        	// array access throws inside the try and the call yields false.
        	mapWidth = args[0].getAsInt();
        	mapHeight = args[1].getAsInt();
        	mapX = args[2].getAsInt();
        	mapY = args[3].getAsInt();
        	mapType = args[4].getAsInt();
        } catch (Exception e) {
        	ok = false;
        }
        
        if( ok == false ) {
        	
        	Log.i("MAPS", "NativeMapsCreateMapFunction :: Could not parse supplied parameters.");
        	try {
        		// A failure to build the false object is swallowed, which leaves result null.
        		result = FREObject.newObject( false );
        	} catch (Exception e) {}
        	
        } else {
	        try
	        {
	        	Log.i("MAPS", "Starting activity...");
	            Intent startIntent = new Intent(context.getActivity(), NativeMapActivity.class);
	                
	            startIntent.putExtra("mapWidth", mapWidth);
	            startIntent.putExtra("mapHeight", mapHeight);
	            startIntent.putExtra("mapX", mapX);
	            startIntent.putExtra("mapY", mapY);
	            startIntent.putExtra("mapType", mapType);
	
	            Log.i("MAPS", "Sending start intent request...");
	            context.getActivity().startActivity(startIntent);
	            // A true result means only that startActivity returned, because Android starts the
	            // activity asynchronously.
	            result = FREObject.newObject( true );
	        }
	
	        catch ( FREWrongThreadException e )
	        {
	        	// Result stays null here, so the caller gets null instead of a boolean.
	        	Log.i("MAPS", "ERROR happened");
	        }
	        
	
	        Log.i("MAPS", "Returning...");
        }
        
        
        return result;
    }

}
