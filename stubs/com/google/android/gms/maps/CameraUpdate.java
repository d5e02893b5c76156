// Stand-in for Google Maps' CameraUpdate: the new camera, from the current one and the view's size.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public interface CameraUpdate
{
	/**
	 * An interface with apply in this stub; Google's CameraUpdate is an opaque class.
	 */
	CameraPosition apply(CameraPosition camera, int width, int height);
}
