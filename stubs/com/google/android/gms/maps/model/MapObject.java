// Part of the Google Maps stand-in, not of the real API: a marker or shape is in its map's list
// from when it is made until it is removed.
package com.google.android.gms.maps.model;

import java.util.Collection;

public abstract class MapObject
{
	private final Collection<?> owner;

	@SuppressWarnings("unchecked")
	protected <T> MapObject(Collection<T> owner) { this.owner = owner; owner.add((T) this); }
	public void remove() { owner.remove(this); }
}
