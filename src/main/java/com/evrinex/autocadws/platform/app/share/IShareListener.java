/*
 * Callback receiving the integer status when a share entry returns.
 */
package com.evrinex.autocadws.platform.app.share;

import com.evrinex.autocadws.platform.app.IActivityListener;

public interface IShareListener extends IActivityListener
{
	public void shareEntryReturned(int status);
}
