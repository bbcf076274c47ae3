/*
 * Starts and stops location updates for two kinds of consumer: the native side, counted in
 * jniListeners, and Java ILocationListener objects kept in a list. Updates start only when the
 * first consumer asks and stop only when neither kind is left. When updates start, one
 * MyLocationListener is registered for every provider on a dedicated HandlerThread. That listener
 * sends the fixes it accepts to updateLocation, which forwards them to native code and then to
 * each Java listener. _syncRoot guards the enable state, thread and listener fields, and
 * _syncListenrs guards the listener list.
 */
package com.evrinex.autocadws.platform.services.location;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.HandlerThread;
import android.util.Log;

import com.evrinex.autocadws.platform.app.manager.AndroidAppConstants;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;

import java.util.ArrayList;
import java.util.List;

public class AndroidLocationServices {

    private static final String	LOCATION_LISTENER_THREAD_NAME	= "AutoCAD 360 LocationListener";

    /**
     * Locks the enable and disable state, the thread and the LocationManager listener fields.
     */
    private static Object				_syncRoot						= new Object();
    /**
     * Locks _locationListeners; updateLocation copies the list under it so callbacks run without
     * holding the lock.
     */
    private static Object				_syncListenrs					= new Object();
    private static boolean				_locationUpdateEnabled			= false;
    private static HandlerThread		_locationListenerThread			= null;
    /**
     * True from the time updates start until notifyDrawingClosed removes the listener kept by
     * stopUpdating.
     */
    private static boolean              _requestingLocationUpdates 		= false;
    

    /**
     * Zero time and zero distance ask every provider for every fix; MyLocationListener does the
     * filtering.
     */
    private static final long		MIN_UPDATE_TIME		= 0;
    private static final float		MIN_UPDATE_DISTANCE	= 0;

    private static LocationManager _locationManager = null;

    private static LocationListener _locationListener;
    private static LocationListener _prevLocationListener;

    private static ArrayList<ILocationListener> _locationListeners;
    /**
     * Counts native enable calls minus native disable calls; two enables and one disable leave 1,
     * so updates keep running.
     */
    private static int jniListeners = 0;

    /**
     * The LocationManager is fetched once from the application context and cached; this returns
     * null while the app manager or its context is not yet available.
     */
    private static LocationManager getLocationManager() {
        if (_locationManager == null) {
            if (NAndroidAppManager.getInstance() != null && NAndroidAppManager.getInstance().getApplicationContext() != null)
                _locationManager = (LocationManager)NAndroidAppManager.getInstance().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        }
        return _locationManager;
    }

    public static void enableLocationUpdate() {
        jniListeners++;
        startUpdating();
    }

    public static void enableLocationUpdate(ILocationListener listener) {
        addLocationListener(listener);
        startUpdating();
    }

    /**
     * Does nothing if updates are already on. Otherwise it needs a LocationManager and at least
     * one provider, and on success it sets both flags.
     */
    public static void startUpdating() {
        synchronized (_syncRoot) {
            if (!_locationUpdateEnabled) {
                LocationManager lm = getLocationManager();
                if (lm == null) {
                    Log.w(AndroidAppConstants.APP_NAME, "LocationServices: Failed to enable location update. LocationManager service is not available");
                } else {
                    List<String> providers = lm.getAllProviders();
                    if (providers == null || providers.size() == 0) {
                        Log.w(AndroidAppConstants.APP_NAME, "LocationServices: Failed to enable location update. No location providers are available");
                    } else {
                        _locationListenerThread = new HandlerThread(LOCATION_LISTENER_THREAD_NAME);
                        _locationListenerThread.start();
                        _locationListener = new MyLocationListener();
                        for (String provider : providers) {
                            // Each provider delivers to the same listener on the background
                            // looper, so callbacks do not run on the main thread.
                            lm.requestLocationUpdates(provider, MIN_UPDATE_TIME, MIN_UPDATE_DISTANCE, _locationListener, _locationListenerThread.getLooper());
                        }

                        // The new listener is registered before the one left over from the last
                        // stopUpdating is removed.
                        if (_requestingLocationUpdates && _prevLocationListener != null) {
                            lm.removeUpdates(_prevLocationListener);
                        }
                        _requestingLocationUpdates = true;
                        _locationUpdateEnabled = true;
                    }
                }
            }
        }
    }

    public static void disableLocationUpdate() {
        jniListeners--;
        // Stops only when the native count is zero or less and no Java listeners remain.
        if (jniListeners <= 0) {
            synchronized (_syncListenrs) {
                if (_locationListeners != null && !_locationListeners.isEmpty()) {
                    return;
                }
            }
            stopUpdating();
        }
    }

    public static void disableLocationUpdate(ILocationListener listener) {
        boolean shouldStop = removeLocationListener(listener);
        // removeLocationListener reports true only when the list exists and is now empty; the
        // native count must also be zero or less.
        if (shouldStop && jniListeners <= 0) {
            stopUpdating();
        }
    }

    /**
     * The native layer gets latitude, longitude and altitude before any Java listener; every Java
     * listener gets false for isLocalXml.
     */
    public static void updateLocation(Location location) {
        jniUpdateLocation(location.getLatitude(), location.getLongitude(), location.getAltitude());
        List<ILocationListener> listeners = null;
        synchronized (_syncListenrs) {
            if (_locationListeners != null) {
                listeners = new ArrayList<ILocationListener>(_locationListeners);
            }
        }
        if (listeners != null) {
            for (ILocationListener listener : listeners) {
                listener.locationUpdated(location, false);
            }
        }
    }

    public static String getBestProvider() {
        String bestProvider = null;
        LocationManager lm = getLocationManager();
        if (lm != null) {
            Criteria cri = new Criteria();
            cri.setAccuracy(Criteria.ACCURACY_FINE);
            // Picks from enabled providers only, using fine accuracy as the criterion; the result
            // is null if none match or the manager is missing.
            bestProvider = lm.getBestProvider(cri, true);
        }
        return bestProvider;
    }

    /**
     * Quitting the looper ends delivery on the thread. The LocationManager registration is kept in
     * _prevLocationListener instead of being removed here.
     */
    private static void stopUpdating() {
        synchronized (_syncRoot) {
            if (_locationUpdateEnabled) {
                LocationManager lm = getLocationManager();
                if (lm == null) {
                    Log.w(AndroidAppConstants.APP_NAME, "LocationServices: Failed to disable location update. LocationManager service is not available");
                } else {
                    // the listener stays registered until notifyDrawingClosed or the next startUpdating
                    _prevLocationListener = _locationListener;
                    _locationListener = null;
                    _locationListenerThread.getLooper().quit();
                    _locationListenerThread = null;
                    _locationUpdateEnabled = false;
                }
            }
        }
    }

    private static void addLocationListener(ILocationListener listener) {
        synchronized (_syncListenrs) {
            if (_locationListeners == null) {
                _locationListeners = new ArrayList<ILocationListener>();
            }
            _locationListeners.add(listener);
        }
    }

    private static boolean removeLocationListener(ILocationListener listener) {
        boolean res = false;
        synchronized (_syncListenrs) {
            if (_locationListeners != null) {
                _locationListeners.remove(listener);
                res = _locationListeners.size() == 0;
            }
        }
        return res;
    }

    public static void notifyDrawingClosed() {
        synchronized (_syncRoot) {
            if (_requestingLocationUpdates) {
                LocationManager lm = getLocationManager();
                if (_prevLocationListener != null) {
                    lm.removeUpdates(_prevLocationListener);
                }
                _requestingLocationUpdates = false;
            }
        }
    }

    /**
     * Checks all providers, including disabled ones, for one named "gps".
     */
    public static boolean isGpsSupported() {
        boolean gpsSupported = false;
        LocationManager lm = getLocationManager();
        if (lm != null) {
            List<String> providers = lm.getAllProviders();

            for (String p: providers ){
                if (p.equals("gps")){
                    gpsSupported = true;
                    break;
                }
            }

        }

        return gpsSupported;
    }

    private static native void jniUpdateLocation(double latitude, double longitude, double altitude);

}
