package com.evrinex.autocadws.platform.wsdk;

/**
 * 
 *	Interface called when an action bar item has been clicked
 */
public interface AcActionBarItemListener {

	/**
	 * 
	 * called when an action bar item was clicked
	 */
	public void onItemClicked();
	
}
