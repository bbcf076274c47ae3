/*
 * Passes location fixes from AndroidLocationServices to a LocationView, and reports a localized
 * error through the DrawingActivity if no fix arrives within ten seconds of start. start registers
 * this handler and arms a one-shot timer, and any later locationUpdated cancels that timer, stores
 * the fix and forwards it to the view. stop unregisters and cancels the timer that start created,
 * so start must run first.
 */
package com.evrinex.autocadws.platform.app.drawing.location;

import android.location.Location;

import com.evrinex.autocadws.platform.app.drawing.DrawingActivity;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;
import com.evrinex.autocadws.platform.services.location.AndroidLocationServices;
import com.evrinex.autocadws.platform.services.location.ILocationListener;

import java.util.Timer;
import java.util.TimerTask;

public class LocationHandler implements ILocationListener {
    
    protected LocationView view;
    protected Location    location;
    protected DrawingActivity context;
    private Timer     noLocationTimer;
    
    /**
     * Subclasses can override this to hold fixes back from the view; here every fix is forwarded.
     */
    protected boolean isLocationReady() {
        return true;
    }
    
    public LocationHandler(LocationView view, DrawingActivity context) {
        this.view = view;
        this.context = context;
    }
    
    public void start() {
        AndroidLocationServices.enableLocationUpdate(this);
        noLocationTimer = new Timer();
        noLocationTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                // Runs on the Timer's own thread, only if no locationUpdated call cancelled the
                // timer first.
                context.showLocationError(AndroidPlatformServices.localize("noLocationMsg"), true);
            }
        }, 10000);
    }
    
    public void stop() {
        AndroidLocationServices.disableLocationUpdate(this);
        noLocationTimer.cancel();
    }
    
    public void locationUpdated(Location loc, boolean firstUpdate) {
        if(noLocationTimer != null) {
            noLocationTimer.cancel();
        }
        location = loc;
        if(isLocationReady()) {
            view.locationUpdated(loc);
        }
    }
    
}
