/*
 * Checks the Bluetooth extension's functions through AirHost, against Robolectric's shadow
 * adapter. Discoverability follows the adapter's scan mode, a missing adapter gives false plus a
 * status event, and close answers true only for what listen opened under the same UUID and flag.
 */
package com.elsarix.extension.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;

import com.elsarix.extension.AirHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothAdapter;

@RunWith(RobolectricTestRunner.class)
public class BluetoothTest extends AirHost
{
	private static final String UUID = "fa87c0d0-afac-11de-8a39-0800200c9a66";

	/**
	 * Runs before each test, so every test starts with its own Activity, its own context and no
	 * earlier events.
	 */
	@Before
	public void load()
	{
		load(new BluetoothExtension());
	}

	@Test
	public void isDiscoverableOnlyWhenConnectableAndDiscoverable() throws Exception
	{
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setScanMode(BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE);
		assertTrue(is("isDiscoverable"));
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setScanMode(BluetoothAdapter.SCAN_MODE_CONNECTABLE);
		assertFalse(is("isDiscoverable"));
	}

	@Test
	public void isDiscoverableWithNoAdapterAnswersFalse() throws Exception
	{
		// With support turned off, Robolectric's getDefaultAdapter answers null.
		ShadowBluetoothAdapter.setIsBluetoothSupported(false);
		assertFalse(is("isDiscoverable"));
		assertEquals("", lastEvent("bluetooth:not:supported"));
	}

	@Test
	public void closeClosesWhatListenOpenedUnderTheSameKey() throws Exception
	{
		assertTrue(is("listen", UUID, true));
		// A close with false misses what listen opened with true, and a second close with true
		// finds nothing left.
		assertFalse(is("close", UUID, false));
		assertTrue(is("close", UUID, true));
		assertFalse(is("close", UUID, true));
	}

	@Test
	public void closeWithAMalformedUuidAnswersFalse() throws Exception
	{
		assertFalse(is("close", "not-a-uuid", true));
		assertTrue(lastEvent("bluetooth:connection:close:error").contains("invalid:uuid"));
	}
}
