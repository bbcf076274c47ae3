/*
 * Puts the location view in Mark state and forwards each fix to the activity, flagging only the
 * first as first. On stop it sends null, with the flag still true if no fix ever arrived.
 */
package com.evrinex.autocadws.platform.app.drawing.location;

import android.location.Location;

import com.evrinex.autocadws.platform.app.drawing.DrawingActivity;

public class ShowLocationHandler extends LocationHandler
{
	private boolean firstLocationUpdate = true;
	
	public ShowLocationHandler(LocationView _view, DrawingActivity _context)
	{
		super(_view, _context);
		
		_view.setState(LocationView.State.Mark);
	}
	
	@Override
	public void locationUpdated( Location _location, boolean notGpsYet )
	{
		super.locationUpdated(_location, notGpsYet);
		
		context.locationUpdated( _location, firstLocationUpdate );
		
		firstLocationUpdate = false;
	}
	
	@Override
	public void stop()
	{
		super.stop();
		context.locationUpdated( null, firstLocationUpdate );
	}
}
