/*
 * Log helpers: debug messages under a caller's tag, and exceptions at error level under the
 * extension ID.
 */
package com.elsarix.extension.bluetooth.util;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.elsarix.extension.bluetooth.BluetoothExtension;

public class FREUtils
{
	public static void log(String tag, String message)
	{
		Log.d( tag, message );
	}

	public static void handleException(FREContext context, Exception e)
	{
		Log.e( BluetoothExtension.ID, String.valueOf( e.getMessage() ), e );
	}
}
