/*
 * A static relay from core code to one app-supplied analytics listener. Every call is dropped
 * while no listener is set. track and timeEvent also drop the event when inform is false, so each
 * caller decides per call whether to report. Setting a new listener replaces the old one, and
 * passing null turns reporting off.
 */
package com.lanvavex.core.Services;

import java.util.ArrayList;
import java.util.HashMap;

public class AnalyticsService {

    public interface CoreAnalyticsListener {
        public void track(String event, HashMap<String, Object> eventProperties);
        public void timeEvent(String event);
        public void registerSuperProperties(HashMap<String, Object> superProperties);
        public void unregisterSuperProperties(ArrayList<String> superProperties);
    }

    /**
     * Held strongly in a static field, so the listener stays alive until it is replaced.
     */
    public static CoreAnalyticsListener mListener = null;

    public static void setAnalyticsListener(CoreAnalyticsListener listener) {
        mListener = listener;
    }

    public static void track(String event, HashMap<String, Object> eventProperties, boolean inform) {
        if (mListener != null && inform)
            mListener.track(event, eventProperties);
    }

    public static void timeEvent(String event, boolean inform) {
        if (mListener != null && inform)
            mListener.timeEvent(event);
    }

    public static void registerSuperProperties(HashMap<String, Object> superProperties) {
        if(mListener != null)
            mListener.registerSuperProperties(superProperties);
    }

    public static void unregisterSuperProperties(ArrayList<String> superProperties) {
        if(mListener != null)
            mListener.unregisterSuperProperties(superProperties);
    }
}
