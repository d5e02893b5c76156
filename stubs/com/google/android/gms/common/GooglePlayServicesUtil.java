// Stand-in for Google Play services' GooglePlayServicesUtil: services are always there.
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil
{
	/**
	 * Always SUCCESS in this stub; Google Play services checks what the device has installed.
	 */
	public static int isGooglePlayServicesAvailable(Context context) { return ConnectionResult.SUCCESS; }

	public static String getOpenSourceSoftwareLicenseInfo(Context context)
	{
		return "Legal notice of the Google Maps stand-in: it draws no map and carries no Google Play services software.";
	}
}
