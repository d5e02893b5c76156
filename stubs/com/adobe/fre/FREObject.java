// Stand-in for the AIR runtime's FREObject: an int, a double, a boolean, a String, or a plain object
// with properties. Reading a value as another type throws, as the runtime does.
package com.adobe.fre;

import java.util.HashMap;
import java.util.Map;

public class FREObject
{
	private final Object value;
	private final Map<String, FREObject> properties = new HashMap<String, FREObject>();

	protected FREObject(Object value) { this.value = value; }
	public static FREObject newObject(int value) throws FREWrongThreadException { return new FREObject(value); }
	public static FREObject newObject(double value) throws FREWrongThreadException { return new FREObject(value); }
	public static FREObject newObject(boolean value) throws FREWrongThreadException { return new FREObject(value); }
	public static FREObject newObject(String value) throws FREWrongThreadException { return new FREObject(value); }

	/** A plain object of the named class; the stand-in takes no constructor arguments. */
	public static FREObject newObject(String className, FREObject[] constructorArgs) throws FREWrongThreadException
	{
		// The class name is kept as the value, so getAsString gives that name here, where AIR
		// throws FRETypeMismatchException for an object that is not a String.
		return new FREObject(className);
	}

	public int getAsInt() throws FRETypeMismatchException { return (Integer) as(Integer.class); }

	/** An int is a Number too. */
	public double getAsDouble() throws FRETypeMismatchException { return ((Number) as(Number.class)).doubleValue(); }
	public boolean getAsBool() throws FRETypeMismatchException { return (Boolean) as(Boolean.class); }
	public String getAsString() throws FRETypeMismatchException { return (String) as(String.class); }
	public FREObject getProperty(String name) { return properties.get(name); }
	public void setProperty(String name, FREObject value) { properties.put(name, value); }

	/** The host's side: the value as ActionScript would print it. */
	public String toString() { return String.valueOf(value); }

	private Object as(Class<?> type) throws FRETypeMismatchException
	{
		if (!type.isInstance(value))
			throw new FRETypeMismatchException();
		return value;
	}
}
