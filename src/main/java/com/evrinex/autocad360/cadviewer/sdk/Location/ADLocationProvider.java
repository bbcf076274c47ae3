/*
 * Connects device location fixes to a drawing's geographic mapping held in native code. A fix
 * passed to onLocationChanged is stored, marks the location steady, releases any tap made while
 * waiting, and goes to a weakly held listener; while my-location tracking is on, it is also turned
 * into a drawing point for the marker. startDrawingMapping starts the native side and arms a
 * ten-second timeout that reports a localized error if no fix arrives. setLocation maps a screen
 * tap to a world point through the ViewPort and anchors the mapping there.
 */
package com.evrinex.autocad360.cadviewer.sdk.Location;

import com.lanvavex.core.Location.ADLocationData;

import android.graphics.PointF;
import android.os.Handler;

import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentContext;
import com.evrinex.autocad360.cadviewer.sdk.NativeReferencer;
import com.evrinex.autocad360.cadviewer.sdk.Preferences.ViewPort;
import com.evrinex.autocad360.cadviewer.sdk.Services.AndroidLocalizationServices;

import java.lang.ref.WeakReference;

/**
 * Wrapper for the native ADLocationProvider class
 */
public class ADLocationProvider extends NativeReferencer
{
    private static final String LOCATION_TIMEOUT_MESSAGE_KEY = "LocationNotFound";
    /**
     * Ten seconds; startDrawingMapping reports an error if no fix arrives within this time.
     */
    private static final int LOCATION_TIMEOUT = 10000; //Millis
    /**
     * Held weakly, so its owner must keep the listener reachable; every listener call here first
     * checks both the reference and its target.
     */
    protected WeakReference<LocationEventListener> mListener;
    private final Handler mDelayHandler;
    private final ViewPort mViewPort;
    private PointF mSelectedPoint;
    public static final String TAG = ADLocationProvider.class.getSimpleName();
    /**
     * False until a fix arrives, and reset by startDrawingMapping; it decides whether a tap is
     * delivered at once or held as pending.
     */
    private boolean isLocationSteady;
    /**
     * Set when a tap is reported as pending, and cleared once onLocationChanged delivers it as a
     * selection.
     */
    private boolean isPending;
    protected ADLocationData mCurrentLocationData;
    private boolean isMyLocationTracking;

    public interface LocationEventListener
    {
        public void onLocationUpdate(ADLocationData aLocation);
        public void onMarkerLocationUpdate(PointF aPoint);
        public void onLocationSelected(PointF aPoint);
        public void onPendingLocationSelected(PointF aPoint);
        public void onLocationError(String aDescription);
    }

    /** A provider that picks no point on the screen: the device and marker providers. */
    public ADLocationProvider(ADDocumentContext aDocument)
    {
        this(aDocument, null);
    }

    public void start()
    {
        jniStart();
    }

    public void stop()
    {
        jniStop();
    }

    /** The marker was moved to a point of the drawing. */
    protected void onMarkerLocationChanged(PointF aPoint)
    {
        if ((mListener != null) && (mListener.get() != null))
        {
            mListener.get().onMarkerLocationUpdate(aPoint);
        }
    }

    public ADLocationProvider(ADDocumentContext aDocument, ViewPort aViewPort)
    {
        jniInit(aDocument);
        mViewPort = aViewPort;
        // new Handler() binds to the constructing thread's Looper, so the timeout runnable runs on
        // that thread; a thread without a Looper throws here.
        mDelayHandler = new Handler();
    }

    public void setLocationProviderEventListener(LocationEventListener aListener)
    {
        mListener = new WeakReference<LocationEventListener>(aListener);
    }

    public void startDrawingMapping()
    {
        isLocationSteady = false;
        jniStart();
        // Clears any earlier timeout, so calling again restarts the ten-second window instead of
        // stacking errors.
        mDelayHandler.removeCallbacksAndMessages(null);
        mDelayHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (!isLocationSteady)
                {
                    onLocationError(AndroidLocalizationServices.getLocalizedString(LOCATION_TIMEOUT_MESSAGE_KEY));
                }
            }
        }, LOCATION_TIMEOUT);
    }

    public void startMyLocationTracking()
    {
        isMyLocationTracking = true;
        jniStart();
        if ((mListener != null) && (mListener.get() != null) && (mCurrentLocationData != null))
        {
            // Sends the last known fix as a marker point at once, so the marker does not wait for
            // the next fix; with no fix yet, nothing is sent.
            mListener.get().onMarkerLocationUpdate(jniGetLocationOnDrawing(mCurrentLocationData.latitude(), mCurrentLocationData.longitude(), mCurrentLocationData.altitude()));
        }
    }

    public void stopLocationTracking(boolean isActive)
    {
        if (mCurrentLocationData == null)
        {
            // With no fix yet, a zero location is sent instead; it stays stored, so
            // getCurrentLocation returns it afterwards rather than null.
            mCurrentLocationData = new ADLocationData(0, 0, 0);
        }
        jniStopMapping(isActive, mCurrentLocationData.latitude(), mCurrentLocationData.longitude(), mCurrentLocationData.altitude());
        isMyLocationTracking = false;
    }

    public boolean hasGeoMappingData()
    {
        return jniHasGeoData();
    }

    public ADDrawingGeoData getGeoMapping()
    {
        return jniCurrentGeoData();
    }

    public void setGeoMapping(ADDrawingGeoData aData)
    {
        // Only isInMeters is passed, not the unit type; aData and its geoLocation must be
        // non-null.
        jniSetGeoData(aData.geoLocation().latitude(), aData.geoLocation().longitude(), aData.geoLocation().altitude(), aData.worldXcoordinate(), aData.worldYcoordinate(), aData.northAngle(), aData.scale(), aData.isInMeters());
    }

    public void addMarkerAtCurrentPosition()
    {
        // Needs a stored location: before any onLocationChanged or stopLocationTracking call,
        // mCurrentLocationData is null and this throws NullPointerException.
        jniAddMarkerAtCurrentPosition(mCurrentLocationData.latitude(), mCurrentLocationData.longitude(), mCurrentLocationData.altitude());
    }

    private void setAnchorPoint(float anX, float anY)
    {
        jniSetAnchorPoint(anX, anY);
    }

    public ADLocationData getCurrentLocation()
    {
        return mCurrentLocationData;
    }

    public PointF getSelectedPoint()
    {
        return mSelectedPoint;
    }

    public void setLocation(float anX, float anY)
    {
        // mViewPort is null for a provider built with the one-argument constructor, so this call
        // throws there; a null world point skips everything below.
        mSelectedPoint = mViewPort.worldPointByScreenPoint(new PointF(anX, anY));
        if (mSelectedPoint != null)
        {
            // notify sdk about selected point
            setAnchorPoint(mSelectedPoint.x, mSelectedPoint.y);

            // Before the first fix, the tap is held: isPending is set only when a listener is
            // present, and onLocationChanged later delivers the point through onLocationSelected.
            if (isLocationSteady)
            {
                if ((mListener != null) && (mListener.get() != null))
                {
                    mListener.get().onLocationSelected(mSelectedPoint);
                }
            }  else {
                if ((mListener != null) && (mListener.get() != null))
                {
                    isPending = true;
                    mListener.get().onPendingLocationSelected(mSelectedPoint);
                }
            }
        }
    }

    public boolean isLocationSteady()
    {
        return isLocationSteady;
    }

    public void destroy()
    {
        // The pending timeout is dropped first, so no error callback fires after the native side
        // is gone.
        mDelayHandler.removeCallbacksAndMessages(null);
        jniDestroy();
    }

    public void onLocationChanged(ADLocationData aLocation)
    {
        mCurrentLocationData = aLocation;
        isLocationSteady = true;
        // A pending tap is delivered before the location update and uses the point from the last
        // setLocation; with no listener present now, isPending stays set for a later fix.
        if (isPending && (mListener != null) && (mListener.get() != null))
        {
            mListener.get().onLocationSelected(mSelectedPoint);
            isPending = false;
        }

        if ((mListener != null) && (mListener.get() != null))
        {
            mListener.get().onLocationUpdate(aLocation);
        }
        if (isMyLocationTracking && (mListener != null) && (mListener.get() != null))
        {
            mListener.get().onMarkerLocationUpdate(jniGetLocationOnDrawing(aLocation.latitude(), aLocation.longitude(), aLocation.altitude()));
        }
    }

    protected void onLocationError(String aDescription)
    {
        if ((mListener != null) && (mListener.get() != null))
        {
            mListener.get().onLocationError(aDescription);
        }
    }

    protected native void jniInit(ADDocumentContext aDocument);

    private native void jniSetGeoData(double latitude, double longitude, double altitude, double x, double y, double northAngle, double scale, boolean isInMeters);

    private native ADDrawingGeoData jniCurrentGeoData();

    protected native void jniDestroy();

    private native void jniSetAnchorPoint(double x, double y);

    private native boolean jniHasGeoData();

    protected native void jniStart();
    protected native void jniStop();

    private native void jniStopMapping(boolean isActive, double latitude, double longitude, double altitude);

    private native PointF jniGetLocationOnDrawing(double latitude, double longitude, double altitude);

    private native void jniAddMarkerAtCurrentPosition(double latitude, double longitude, double altitude);

}
