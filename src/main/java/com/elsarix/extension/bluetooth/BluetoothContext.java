/*
 * Holds the native state behind the Bluetooth calls: the functions from getFunctions cast their
 * context to this class, call initialise to fetch the default adapter, then open RFCOMM listeners
 * through listen and end them through close, each listener addressed by its UUID and secure flag.
 */
package com.elsarix.extension.bluetooth;

import android.bluetooth.BluetoothAdapter;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.extension.bluetooth.functions.CloseFunction;
import com.elsarix.extension.bluetooth.functions.IsDiscoverableFunction;
import com.elsarix.extension.bluetooth.functions.ListenFunction;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps the connections it opens under their UUID and secure flag, so that close can find them.
 */
public class BluetoothContext extends FREContext
{
	public BluetoothAdapter adapter;
	private Map<String, Closeable> connections = new HashMap<String, Closeable>();

	public static boolean isSupported()
	{
		return BluetoothAdapter.getDefaultAdapter() != null;
	}

	public void initialise()
	{
		// Fetched only once per context; listen dereferences adapter, so initialise must run
		// before listen.
		if (adapter == null)
			adapter = BluetoothAdapter.getDefaultAdapter();
	}

	public boolean listen(UUID uuid, boolean secure) throws IOException
	{
		// The server socket is opened before put runs, so a failure to open throws and nothing is
		// stored.
		connections.put( key( uuid, secure ), secure
				? adapter.listenUsingRfcommWithServiceRecord( BluetoothExtension.ID, uuid )
				: adapter.listenUsingInsecureRfcommWithServiceRecord( BluetoothExtension.ID, uuid ) );
		return true;
	}

	/**
	 * False when nothing is kept under that UUID and secure flag.
	 */
	public boolean close(UUID uuid, boolean secure) throws IOException
	{
		Closeable connection = connections.remove( key( uuid, secure ) );
		if (connection == null)
			return false;
		connection.close();
		return true;
	}

	private static String key(UUID uuid, boolean secure)
	{
		// One UUID gives two keys, its string plus ":secure" or ":insecure", so a secure and an
		// insecure listener on the same UUID are kept apart.
		return uuid + (secure ? ":secure" : ":insecure");
	}

	@Override
	public void dispose()
	{
	}

	@Override
	public Map<String, FREFunction> getFunctions()
	{
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put( "isDiscoverable", new IsDiscoverableFunction() );
		functionMap.put( "listen", new ListenFunction() );
		functionMap.put( "close", new CloseFunction() );
		return functionMap;
	}

}
