/*
 * Entry point the runtime loads; every context it creates is a new BluetoothContext, whatever
 * contextType asks for.
 */
package com.elsarix.extension.bluetooth;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class BluetoothExtension implements FREExtension
{
	public static String ID = "com.elsarix.Bluetooth";

	@Override
	public FREContext createContext(String contextType)
	{
		return new BluetoothContext();
	}

	@Override
	public void dispose()
	{
	}

	@Override
	public void initialize()
	{
	}

}
