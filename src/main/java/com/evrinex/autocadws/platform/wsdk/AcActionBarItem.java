/*
 * Holds one fixed action bar entry: an id, a display name, a drawable resource id and an optional
 * listener, and passes clicks on to that listener.
 */
package com.evrinex.autocadws.platform.wsdk;

import android.app.Activity;

public class AcActionBarItem {

	private final String	name;
	private final int		drawbleId;
	private final String	id;
	private final AcActionBarItemListener listener;
	private final Activity	activity;

	public AcActionBarItem(String id, String name, int drawableId, AcActionBarItemListener listener, Activity activity) {
		this.name = name;
		this.drawbleId = drawableId;
		this.id = id;
		this.listener = listener;
		this.activity = activity;
	}

	/**
	 * With a null listener the click does nothing.
	 */
	public void itemClicked() {
		if(listener != null) {
			listener.onItemClicked();
		}
	}

	public String getName() {
		return name;
	}

	public int getDrawbleId() {
		return drawbleId;
	}

	public String getId() {
		return id;
	}

	public AcActionBarItemListener getListener() {
		return listener;
	}

}
