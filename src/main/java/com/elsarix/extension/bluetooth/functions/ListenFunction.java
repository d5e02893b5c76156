/*
 * Handles the listen call: reads a UUID string and a secure flag, opens a listener through
 * BluetoothContext, and answers whether it succeeded, dispatching an error event when it did not.
 */
package com.elsarix.extension.bluetooth.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.bluetooth.BluetoothContext;
import com.elsarix.extension.bluetooth.BluetoothExtension;
import com.elsarix.extension.bluetooth.BluetoothHelper;
import com.elsarix.extension.bluetooth.util.FREUtils;

import java.util.UUID;

/**
 * Listens for connections under a UUID, until close
 */
public class ListenFunction
		implements FREFunction
{
	public static String TAG = BluetoothExtension.ID + "::" + ListenFunction.class.getSimpleName();


	/**
	 * args[0] is a UUID string, args[1] the secure flag. A failure answers false and sends
	 * "bluetooth:connection:listen:error" with a reason code.
	 */
	public FREObject call(FREContext context, FREObject[] args) 
	{
		FREUtils.log( TAG, "call" );
		
		Boolean success = false;
		String	uuidString	= "";
		// code is moved on before each step, so the error event names the step that failed:
		// reading the arguments, parsing the UUID, or opening the listener.
		String	code		= "invalid:parameters";
		
		try
		{
			uuidString	= args[0].getAsString();
			Boolean isSecure = args[1].getAsBool();
			code = "invalid:uuid";
			UUID uuid = UUID.fromString( uuidString );
			code = "unknown";
			
			BluetoothContext bluetoothContext = (BluetoothContext)context;
			bluetoothContext.initialise();
			// listen either returns true or throws, so success is true exactly when this line
			// completes.
			success = bluetoothContext.listen( uuid, isSecure );
		}
		catch (Exception e)
		{
			FREUtils.handleException( context, e ); 
			// No device is passed, so the element carries no address attribute.
			context.dispatchStatusEventAsync( "bluetooth:connection:listen:error", BluetoothHelper.connectionToXML( uuidString, null, code ) );
		}
		
		FREObject result = null;
		try
		{
			result = FREObject.newObject( success );
		}
		catch (Exception e)
		{
			FREUtils.handleException( context, e ); 
		}
		return result;
	}

}
