/*
 * Test base that puts an extension into a Robolectric Activity and drives its functions. load must
 * run first, because call, is and lastEvent read the context and function map it sets. objects
 * turns plain Java arguments into FREObjects, and lastEvent reads back the status events that
 * FREContext records. startMapActivity and idle push queued Android work through so that map state
 * can be checked afterwards.
 */
package com.elsarix.extension;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.nativemaps.NativeMapActivity;

import org.robolectric.Robolectric;

import java.util.Map;

/**
 * Plays the AIR runtime's part for the tests and the example: loads an extension, gives its context
 * the host Activity, and calls the context's functions by name as ActionScript would.
 */
public class AirHost
{
	protected Activity activity;
	protected FREContext context;
	/**
	 * Filled by load from getFunctions; a name that is not in it makes call throw
	 * NullPointerException.
	 */
	private Map<String, FREFunction> functions;

	protected void load(FREExtension extension)
	{
		// setup runs the Activity through create, start and resume, so it is live before the
		// extension is handed it.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// initialize comes before createContext, and the Activity is set before any function runs,
		// so functions can reach it through getActivity.
		extension.initialize();
		context = extension.createContext("");
		context.setActivity(activity);
		functions = context.getFunctions();
	}

	/** Integer, Double, Boolean and String become FREObjects; an FREObject goes as it is. */
	protected FREObject call(String name, Object... args) throws Exception
	{
		return functions.get(name).call(context, objects(args));
	}

	protected boolean is(String name, Object... args) throws Exception
	{
		// A function that answers null makes this throw NullPointerException rather than give
		// false.
		return call(name, args).getAsBool();
	}

	protected static FREArray array(Object... values) throws Exception
	{
		// Example: array(51, 0, 52, 1.5) gives a four-element array holding int, int, int and
		// double objects.
		FREArray array = FREArray.newArray(values.length);
		FREObject[] objects = objects(values);
		for (int i = 0; i < objects.length; i++)
			array.setObjectAt(i, objects[i]);
		return array;
	}

	private static FREObject[] objects(Object[] values) throws Exception
	{
		FREObject[] objects = new FREObject[values.length];
		for (int i = 0; i < values.length; i++)
		{
			Object v = values[i];
			// An Integer stays an int object, so getAsDouble still reads it, but getAsInt on a
			// Double throws. A null passes through as null, and any other non-FREObject value
			// throws ClassCastException.
			objects[i] = v instanceof Integer ? FREObject.newObject((Integer) v) : v instanceof Double ? FREObject.newObject((Double) v)
					: v instanceof Boolean ? FREObject.newObject((Boolean) v) : v instanceof String ? FREObject.newObject((String) v) : (FREObject) v;
		}
		return objects;
	}

	/** The level of the last status event sent with that code, or null. */
	protected String lastEvent(String code)
	{
		// Every event is scanned and level is overwritten on each match, so the last match wins;
		// with no match it stays null.
		String level = null;
		for (String[] event : context.getStatusEvents())
			if (event[0].equals(code))
				level = event[1];
		return level;
	}

	/** Starts the map activity that createMap asked the host to start, as Android would. */
	protected void startMapActivity()
	{
		// getNextStartedActivity takes the Intent off the host's queue, so a second call without a
		// new createMap finds none.
		Robolectric.buildActivity(NativeMapActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
		idle();
	}

	/** Runs what the main looper has queued: fragment transactions, camera moves, layout. */
	protected static void idle()
	{
		// The map posts camera moves to the main looper, so getters read the old camera until this
		// runs.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
