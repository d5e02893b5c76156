/*
 * Closes a Bluetooth connection named by a UUID string and a secure flag, for a call from the
 * runtime. The work runs in three guarded stages: it reads the two arguments, parses the UUID,
 * then asks the BluetoothContext to close. A failed stage sets success to false, so the later
 * stages are skipped, and dispatches a close error event whose reason is invalid:parameters,
 * invalid:uuid or unknown.
 */
package com.elsarix.extension.bluetooth.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.bluetooth.BluetoothContext;
import com.elsarix.extension.bluetooth.BluetoothExtension;
import com.elsarix.extension.bluetooth.BluetoothHelper;
import com.elsarix.extension.bluetooth.util.FREUtils;

import java.util.Locale;
import java.util.UUID;

/**
 * Closes the connection to the Bluetooth stream
 */
public class CloseFunction
		implements FREFunction
{
	public static String TAG = BluetoothExtension.ID + "::" + CloseFunction.class.getSimpleName();

	
	public FREObject call(FREContext context, FREObject[] args) 
	{
		FREUtils.log( TAG, "call" );
		
		// Stays true only while every stage so far has passed, and the Boolean handed back is
		// built from it.
		Boolean success = true;
		
		String	uuidString	= "";
		Boolean isSecure	= true;
		
		try
		{
			// A missing argument or one of the wrong type throws here, which is reported as
			// invalid:parameters.
			uuidString	= args[0].getAsString();
			isSecure	= args[1].getAsBool();
	
			FREUtils.log( TAG, String.format( Locale.UK, "close( %s, %b )", uuidString, isSecure ) );
		}
		catch (Exception e)
		{
			FREUtils.handleException( context, e ); 
			context.dispatchStatusEventAsync( "bluetooth:connection:close:error", BluetoothHelper.connectionToXML( uuidString, null, "invalid:parameters" ) );
			success = false;
		}

		UUID uuid = null;
		try
		{
			if (success)
			{
				uuid = UUID.fromString( uuidString );
			}
		}
		catch (Exception e)
		{
			FREUtils.handleException( context, e ); 
			context.dispatchStatusEventAsync( "bluetooth:connection:close:error", BluetoothHelper.connectionToXML( uuidString, null, "invalid:uuid" ) );
			success = false;
		}
		

		// Null comes back only when the final stage throws; a failure in either of the first two
		// stages still returns a false Boolean.
		FREObject result = null;
		
		try
		{		
			if (success)
			{
				BluetoothContext bluetoothContext = (BluetoothContext)context;
				bluetoothContext.initialise();
				
				success = bluetoothContext.close( uuid, isSecure );
			}
			result = FREObject.newObject( success );			
		}
		catch (Exception e)
		{
			FREUtils.handleException( context, e ); 
			context.dispatchStatusEventAsync( "bluetooth:connection:close:error", BluetoothHelper.connectionToXML( uuidString, null, "unknown" ) );
		}
		
		return result;
	}

}
