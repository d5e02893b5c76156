/*
 * Walks one session per extension in order. A map is created, its activity started, markers added,
 * the camera centred and read back, a tap simulated and the map destroyed. The Bluetooth extension
 * is then loaded into a fresh Activity and context and asked about discoverability, listen and
 * close on one UUID. print shows each answer through FREObject.toString, so a null answer prints
 * as null.
 */
package com.elsarix.extension;

import com.elsarix.extension.bluetooth.BluetoothExtension;
import com.elsarix.extension.nativemaps.NativeMapFragment;
import com.elsarix.extension.nativemaps.NativeMapsExtension;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the AIR runtime's part as an app's ActionScript would drive both extensions, and prints
 * each returned value and each status event. Run it with: mvn -B test -Dtest=AirHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample extends AirHost
{
	private void print(String name, Object... args) throws Exception
	{
		System.out.println(name + " -> " + call(name, args));
	}

	private void printEvents()
	{
		for (String[] event : context.getStatusEvents())
			System.out.println("  event " + event[0] + " [" + event[1] + "]");
		// Clearing after printing means the next printEvents shows only events sent since.
		context.getStatusEvents().clear();
	}

	@Test
	public void run() throws Exception
	{
		load(new NativeMapsExtension());
		print("createMap", 320, 240, 0, 0, 1);
		startMapActivity();
		printEvents();
		print("addMarker", 1, 48.8584, 2.2945, "Eiffel Tower", "Paris", true, 210, true);
		print("addMarker", 2, 51.5007, -0.1246, "Big Ben", "London", false, 30, true);
		print("setCentre", 48.8584, 2.2945);
		// setCentre only queues the move; idle applies it so that getCentre reads the new centre.
		idle();
		print("getCentre");
		print("getZoom");
		System.out.println("a tap on the map at 48.85, 2.35");
		NativeMapFragment.getInstance().getMap().tap(new LatLng(48.85, 2.35));
		printEvents();
		print("destroyMap");
		idle();

		load(new BluetoothExtension());
		String uuid = "fa87c0d0-afac-11de-8a39-0800200c9a66";
		print("isDiscoverable");
		print("listen", uuid, true);
		print("close", uuid, true);
		printEvents();
	}
}
