// Stand-in for the AIR runtime's FREBitmapData: getBits() gives the ARGB pixels, little-endian,
// between acquire() and release().
package com.adobe.fre;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FREBitmapData extends FREObject
{
	private final int width;
	private final int height;
	private final ByteBuffer bits;
	private boolean acquired;

	/**
	 * Fills the pixels from an ARGB array; AIR's newBitmapData instead takes a transparency flag
	 * and one fill colour.
	 */
	private FREBitmapData(int width, int height, int[] argb)
	{
		super(null);
		this.width = width;
		this.height = height;
		bits = ByteBuffer.allocate(width * height * 4).order(ByteOrder.LITTLE_ENDIAN);
		bits.asIntBuffer().put(argb);
	}

	/** The host's side: a BitmapData of width x height pixels, row by row. */
	public static FREBitmapData newBitmapData(int width, int height, int[] argb) { return new FREBitmapData(width, height, argb); }
	public void acquire() { acquired = true; }
	public void release() { acquired = false; }
	public int getWidth() { return width; }
	public int getHeight() { return height; }

	public ByteBuffer getBits()
	{
		if (!acquired)
			throw new IllegalStateException("getBits() outside acquire() and release()");
		return bits.duplicate().order(ByteOrder.LITTLE_ENDIAN);
	}
}
