// Stand-in for the AIR runtime's FREContext. The host's side: setActivity, and getStatusEvents in
// the order sent.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext
{
	private Activity activity;
	private final List<String[]> statusEvents = new ArrayList<String[]>();

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() { return activity; }
	public void setActivity(Activity activity) { this.activity = activity; }

	/**
	 * In this stub the event is only recorded at once; AIR delivers it to ActionScript later as a
	 * StatusEvent.
	 */
	public void dispatchStatusEventAsync(String code, String level)
	{
		statusEvents.add(new String[] { code, level });
	}

	/** Each event as { code, level }, in the order sent. */
	public List<String[]> getStatusEvents() { return statusEvents; }
}
