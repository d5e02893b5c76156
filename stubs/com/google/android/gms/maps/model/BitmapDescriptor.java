// Stand-in for Google Maps' BitmapDescriptor: a Bitmap, or the default marker in a hue.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Google Maps keeps these fields hidden; here they are public.
 */
public class BitmapDescriptor
{
	/** Null for the default marker. */
	public final Bitmap bitmap;
	public final float hue;

	BitmapDescriptor(Bitmap bitmap, float hue) { this.bitmap = bitmap; this.hue = hue; }
}
