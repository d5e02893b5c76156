// Stand-in for Google Maps' MapFragment: a plain View, and a GoogleMap from onCreateView to
// onDestroyView.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MapFragment extends Fragment
{
	private GoogleMap map;

	/** Null while the fragment has no view. */
	public GoogleMap getMap() { return map; }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// A blank View that draws nothing, unlike Google Maps' rendered map.
		View view = new View(getActivity());
		map = new GoogleMap(view);
		return view;
	}

	@Override
	public void onDestroyView() { map = null; super.onDestroyView(); }
}
