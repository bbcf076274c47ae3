/*
 * Adapts the AppsFlyer SDK to the AnalyticsAgent interface: it starts tracking when built and
 * forwards named events with their properties.
 */
package com.evrinex.autocadws.components.Analytics;

import android.app.Application;
import android.content.Context;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.components.Analytics.Events.SendEventEvent;

import java.util.Map;

public class AppsflyerAgent implements AnalyticsManager.AnalyticsAgent, AppsFlyerConversionListener {

    public Context mContext;

    /**
     * Initialises the SDK with the key from string resources and this object as conversion
     * listener, then starts tracking for the application.
     */
    public AppsflyerAgent(Application application){
        mContext = application;
        AppsFlyerLib.getInstance().init(application.getString(R.string.appsFlyer_key), this, application);
        AppsFlyerLib.getInstance().startTracking(application);
    }

    @Override
    public void event(AnalyticsManager.Event event) {
        // Only SendEventEvent is forwarded; this agent ignores events of any other class.
        if (event instanceof SendEventEvent) {
            AppsFlyerLib.getInstance().trackEvent(mContext, ((SendEventEvent) event).eventName, ((SendEventEvent) event).properties);
        }

    }

    @Override
    public void reset() {

    }

    @Override
    public void setOptOutStatus(boolean optOutStatus) {
        // Opting out maps directly to disabling device tracking: true disables it and false
        // enables it again.
        AppsFlyerLib.getInstance().setDeviceTrackingDisabled(optOutStatus);
    }

    @Override
    public void setLoggingEnabled(boolean val) {
        AppsFlyerLib.getInstance().setDebugLog(val);
    }

    /**
     * This and the three callbacks below are required by the listener interface and ignore their
     * data.
     */
    @Override
    public void onInstallConversionDataLoaded(Map<String, String> map) {

    }

    @Override
    public void onInstallConversionFailure(String s) {

    }

    @Override
    public void onAppOpenAttribution(Map<String, String> map) {

    }

    @Override
    public void onAttributionFailure(String s) {

    }
}
