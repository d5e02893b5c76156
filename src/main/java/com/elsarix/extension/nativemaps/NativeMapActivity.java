/*
 * Places a native map over the extension's host activity. onCreate reads the size, position and
 * map type from its intent, adds a positioned FrameLayout to the host window and attaches a
 * NativeMapFragment to it, then finishes this activity after two seconds. The map stays in the
 * host's window and fragment manager, not in this activity. thisActivity lets the delayed task
 * reach the activity, and onDestroy clears it.
 */
package com.elsarix.extension.nativemaps;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.elsarix.extension.nativemaps.events.NativeMapsEvent;
import com.google.android.gms.maps.GoogleMap;

import java.util.Timer;
import java.util.TimerTask;

public class NativeMapActivity extends Activity 
{	
	
	/**
	 * Static Properties
	 */
	public static int CONTENT_VIEW_ID = 10101010;
	public static int LAYOUT_VIEW_ID  = 10101012;
	public static String TAG = "com.elsarix.NativeMaps::NativeMapActivity";
	public static int NATIVE_MAP_ACTIVITY_REQUEST_CODE = 550066;
	public static int ANIMATE_TO_COMPLETE = 551166;
	
	/**
	 * Member Variables 
	 */
	protected NativeMapActivity thisActivity;
	

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		Log.i(TAG, "onCreate");
		super.onCreate( savedInstanceState );
		boolean success = true;
		thisActivity = this;
		
		// The container belongs to the host activity's window; when the extras are missing, the
		// defaults below give a 50 by 50 pixel view at 0,0.
		FrameLayout ll = new FrameLayout(NativeMapsExtension.context.getActivity());
		// NativeMapFragment.hideMap and showMap find the container by this same id, so their
		// CONTENT_VIEW_ID must keep the same value.
		ll.setId(CONTENT_VIEW_ID);

		int mapWidth = getIntent().getIntExtra("mapWidth", 50);
		int mapHeight = getIntent().getIntExtra("mapHeight", 50);
		int mapX = getIntent().getIntExtra("mapX", 0);
		int mapY = getIntent().getIntExtra("mapY", 0);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mapWidth, mapHeight);
		params.leftMargin = mapX;
		params.topMargin = mapY;
		NativeMapsExtension.context.getActivity().getWindow().addContentView( ll, params );
		
		NativeMapFragment frag = NativeMapFragment.createInstance();
		// The fragment gives its new map the type that createMap asked for.
		Bundle arguments = new Bundle();
		arguments.putInt("mapType", getIntent().getIntExtra("mapType", GoogleMap.MAP_TYPE_NORMAL));
		frag.setArguments(arguments);
		
		FragmentTransaction ft = NativeMapsExtension.context.getActivity().getFragmentManager().beginTransaction();
		ft.add(CONTENT_VIEW_ID , frag).commit();
		
		// --- Close out this activity after 2 seconds.
				final Timer t = new Timer();
				// Calling cancel inside the task ends the timer's thread after its single run.
				t.schedule(new TimerTask() 
				{ 
				   public void run() 
				   { 
					   t.cancel();      
					   if (thisActivity != null){
						   thisActivity.finish(); 
					   }
				   } 
				}, 2000);
				
		// success is never changed, so this event always carries "true".
		NativeMapsExtension.context.dispatchStatusEventAsync(NativeMapsEvent.MAP_CREATED, Boolean.toString(success));
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		Log.i(TAG, "onStart");
	}
	
	@Override
	public void onResume()
	{
		Log.i(TAG, "onResume");
		super.onResume();
	}
	
	@Override
	public void onPause()
	{
		Log.i(TAG, "onPause");
		super.onPause();
	}
	
	@Override
	public void onStop()
	{
		Log.i(TAG, "onStop");
		super.onStop();
	}
	
	@Override
	public void onDestroy()
	{
		Log.i(TAG, "onDestroy");
		
		// A pending close task sees null here and skips finish.
		this.thisActivity = null;
		super.onDestroy();
	}
	
}
