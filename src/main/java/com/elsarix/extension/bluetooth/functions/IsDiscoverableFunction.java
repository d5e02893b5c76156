/*
 * Reports to the runtime whether the Bluetooth adapter is discoverable right now, or returns false
 * and dispatches a not-supported event when Bluetooth is unavailable.
 */
package com.elsarix.extension.bluetooth.functions;

import android.bluetooth.BluetoothAdapter;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.bluetooth.BluetoothContext;
import com.elsarix.extension.bluetooth.BluetoothExtension;
import com.elsarix.extension.bluetooth.util.FREUtils;

/**
 * Determines if device is currently discoverable
 */
public class IsDiscoverableFunction
		implements FREFunction
{
	public static String TAG = BluetoothExtension.ID + "::" + IsDiscoverableFunction.class.getSimpleName();

	
	public FREObject call(FREContext context, FREObject[] args) 
	{
		FREUtils.log( TAG, "call" );
		
		FREObject result = null;
		
		try
		{			
			if (BluetoothContext.isSupported())
			{
				BluetoothContext bluetoothContext = (BluetoothContext)context;
				bluetoothContext.initialise();
					
				// Only SCAN_MODE_CONNECTABLE_DISCOVERABLE counts, so a connectable-only or
				// non-connectable scan mode gives false.
				Boolean success = (bluetoothContext.adapter.getScanMode() == BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE);
				result = FREObject.newObject( success );
			}
			else
			{
				context.dispatchStatusEventAsync( "bluetooth:not:supported", "" );
				result = FREObject.newObject( false );			
			}
		}
		catch (Exception e)
		{
			// An exception leaves result null, so the caller gets null instead of a Boolean.
			FREUtils.handleException( context, e ); 
		}
		
		return result;
	}

}
