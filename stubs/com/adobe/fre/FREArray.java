// Stand-in for the AIR runtime's FREArray: an ActionScript Array, made, filled and read by index.
package com.adobe.fre;

public class FREArray extends FREObject
{
	private final FREObject[] elements;

	private FREArray(int length) { super(null); elements = new FREObject[length]; }
	public static FREArray newArray(int length) { return new FREArray(length); }
	public long getLength() { return elements.length; }
	public FREObject getObjectAt(long index) { return elements[(int) index]; }
	public void setObjectAt(long index, FREObject value) { elements[(int) index] = value; }
}
