/*
 * Formats connection details as a single XML element for status events.
 */
package com.elsarix.extension.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

public class BluetoothHelper
{
	/**
	 * One element, e.g. <connection uuid="..." address="..." code="..."/>; the address only when
	 * there is a device.
	 */
	public static String connectionToXML(String uuid, BluetoothDevice device, String code)
	{
		// htmlEncode escapes quotes and ampersands, so a value cannot end its attribute early; a
		// null device leaves the address attribute out.
		String address = (device == null) ? "" : " address=\"" + TextUtils.htmlEncode( device.getAddress() ) + "\"";
		return "<connection uuid=\"" + TextUtils.htmlEncode( uuid ) + "\"" + address + " code=\"" + TextUtils.htmlEncode( code ) + "\"/>";
	}
}
