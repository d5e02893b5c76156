// Stand-in for Google Maps' MapsInitializer: nothing to set up, and services are always there.
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

public class MapsInitializer
{
	/**
	 * Does nothing here; Google Maps prepares its factories.
	 */
	public static void initialize(Context context) throws GooglePlayServicesNotAvailableException
	{
	}
}
