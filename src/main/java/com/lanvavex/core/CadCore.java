/*
 * Holds process-wide state for the native engine and starts it up: initialize keeps the
 * application context, configuration map and entitlements URL, records connectivity, sets up
 * location and storage services, copies resources, starts the native core and file sync, and then
 * installs session listeners. Every field is static, so all callers share one state and one
 * main-thread handler. initialize has to run first: setConnectivity only forwards to the engine
 * afterwards, and the configuration getters read the map it stores. Session events go from
 * SessionBridge into the delegate, and login completion comes back on the main thread to sync
 * files and fire a one-shot completion callback.
 */
package com.lanvavex.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lanvavex.core.Login.ADSessionCoreDelegate;
import com.lanvavex.core.Offline.SyncManager;
import com.lanvavex.core.Services.ADLocationServices;
import com.lanvavex.core.Services.ADResourceServices;
import com.lanvavex.core.Services.ADStorageServices;
import com.lanvavex.core.Services.AnalyticsService;
import com.evrinex.sdk.model.entities.SessionDataEntity;

import mobile.shared.session.AnalyticsSession;
import mobile.shared.session.SessionBridge;

import mobile.shared.session.network.http.RequestHeaders;

import i0.b0.t;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Static entry point to the native AutoCAD core engine.
 */
public class CadCore {

    /**
     * Keys read by the template getters below; loadConfigurations sends these to the engine along
     * with every other entry in the map.
     */
    public static final String CONFIG_KEY_NEW_FILE_TEMPLATE = "newDrawingTemplateName";
    public static final String CONFIG_KEY_NEW_EXTERNAL_FILE_TEMPLATE = "newExternalDrawingTemplateName";

    static {
        // Loading in the static initializer binds the library before any native method of this
        // class, such as jniInitCore, can run.
        System.loadLibrary("AutoCAD360Core");
    }

    /**
     * Bound to the main looper, so runnables posted here, such as login completion, run on the UI
     * thread whatever thread raised the event.
     */
    public static final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Replaced on each initSessionListeners call; the listeners read this field when an event
     * arrives, so they use whichever delegate is current at that moment.
     */
    public static ADSessionCoreDelegate mSessionDelegate;
    // Init flag
    public static boolean mIsInitialized = false;
    
    /**
     * Last known connectivity; setConnectivity compares against it to detect an off-to-on change,
     * and login completion syncs files only while it is true.
     */
    public static boolean mIsConnected = false;

    // Current context
    public static Context mContext = null;
    
    // Configurations
    public static HashMap<String, Object> mConfigurations = null;
    
    // Entitlements
    public static String mEntitlementsUrl = null;

    /**
     * Returns current context
     */
    public static Context context() {
        return mContext;
    }

    /**
     * Returns current entitlement url.
     */
    public static String entitlementsUrl() {
        return mEntitlementsUrl;
    }
    
    /**
     * Returns the new external file template name.
     */
    public static String getNewExternalFileTemplateName() {
        // The cast expects a String value; a missing key gives null and a value of another type
        // throws ClassCastException.
        return (String) mConfigurations.get(CONFIG_KEY_NEW_EXTERNAL_FILE_TEMPLATE);
    }
    
    /**
     * Returns the new file template name.
     */
    public static String getNewFileTemplateName() {
        return (String) mConfigurations.get(CONFIG_KEY_NEW_FILE_TEMPLATE);
    }
    
    /**
     * Creates the session delegate and registers the listeners that forward login
     * and session events to the engine.
     */
    public static void initSessionListeners(){

        // Login completion is deferred to the main thread, while ticket expiry is handled
        // synchronously on the calling thread.
        ADSessionCoreDelegate.CoreLoginEventListener loginListener = new ADSessionCoreDelegate.CoreLoginEventListener(){
            @Override
            public void onCoreLoginComplete() {
                mHandler.post(new Runnable(){
                    @Override
                    public void run() {
                        // Files sync after login only when online; while offline the sync waits
                        // until setConnectivity sees a change to connected.
                        if (mIsConnected) {
                            SyncManager.getInstance().syncFiles();
                        }

                        // The completion callback runs once and is then cleared, so a later login
                        // does not fire it again.
                        AnalyticsSession.CompletionCallback completion = SessionBridge.Callbacks.completion;
                        if (completion != null) {
                            completion.onComplete();

                            // Clean up
                            SessionBridge.Callbacks.completion = null;
                        }
                    }
                });                
            }
            
            @Override
            public void onTicketExpired(final String ticket) {

                // Lets the session layer retrieve a new ticket and reports whether it succeeded.
                String token = AnalyticsSession.retrieveTicket(ticket);
                // A null or empty token reports failure to the delegate, and any non-empty token
                // reports success.
                mSessionDelegate.ticketRetrievalFinished(!TextUtils.isEmpty(token));
            }
        };
        
        // The previous delegate is destroyed before its replacement is made, so repeated calls
        // leave one live delegate.
        if (mSessionDelegate != null) {
            mSessionDelegate.destroy();
            mSessionDelegate = null;
        }
        mSessionDelegate = new ADSessionCoreDelegate(loginListener);
        
        SessionBridge.SessionListener listener = new SessionBridge.SessionListener() {
            
            @Override
            public void signout() {
                mSessionDelegate.signout();
            }
            
            @Override
            public void sessionHasChanged(SessionDataEntity sessionData) {
                // Base headers are copied first and extra headers are laid over them, so a shared
                // name takes the extra value; base {A:1, B:2} with extra {B:3} becomes
                // {"A":1,"B":3}.
                RequestHeaders requestHeaders = RequestHeaders.instance;
                HashMap allHeaders = new HashMap<>(requestHeaders.baseHeaders);
                allHeaders.putAll(requestHeaders.extraHeaders);
                JSONObject headers = new JSONObject(allHeaders);
                mSessionDelegate.setCommRequestHeaders(headers.toString());
                // Headers are set before the session change is passed on, so the delegate already
                // holds the new headers when it handles the new session.
                mSessionDelegate.sessionHasChanged(sessionData);
            }
        };
        
        // Registering last means SessionBridge can only call back after mSessionDelegate has been
        // assigned.
        SessionBridge.Callbacks.listener = listener;
    }
    
    /**
     * Initializes the core services and the native engine once.
     */
    public static void initialize(Context context, HashMap<String, Object> configurations,
            String entitlementsUrl, AnalyticsService.CoreAnalyticsListener coreAnalyticsListener) {

        // Later calls do nothing, so their context, configurations and listener are ignored.
        if (mIsInitialized) {
            return;
        }
        
        // The application context is kept rather than the given one, so the static field does not
        // hold a shorter-lived context such as an activity.
        mContext = context.getApplicationContext();
        mConfigurations = configurations;
        mEntitlementsUrl = entitlementsUrl;
        mIsConnected = t.E0(mContext);
        AnalyticsService.setAnalyticsListener(coreAnalyticsListener);

        // Init services
        ADLocationServices.init(context);
        ADStorageServices.init(context);
        
        ADResourceServices.copyResourcesToStorage();
        
        // Init engine
        jniInitCore();
        SyncManager.getInstance().initialize(context);

        // The engine is told the connectivity state only after jniInitCore and the sync manager
        // are initialized.
        jniSetConnectivity(mIsConnected);
        // The flag is set after this step, so isInitialized returns true only once every startup
        // step has finished.
        initSessionListeners();

        // Set flag
        mIsInitialized = true;
    }
    
    /**
     * Returns if core services have been already initialized.
     */
    public static boolean isInitialized() {
        return mIsInitialized;
    }
    
    /**
     * Passes all configuration values to the engine.
     */
    public static boolean loadConfigurations() {        
        // Each value reaches the engine as text through String.valueOf, so the Integer 5 is sent
        // as "5" and a null value as "null"; the method returns true in every case.
        for (Map.Entry<String, Object> entry : mConfigurations.entrySet()) {
            jniSetConfiguration(entry.getKey(), String.valueOf(entry.getValue()));
        }
        
        return true;
    }

    /**
     * Send a connectivity notification to the core engine.
     * Each time a connectivity change is detected, this function must be called.
     */
    public static void setConnectivity(boolean isConnected) {
    	// Before initialization the engine is not told, but the state below is still recorded.
    	if (mIsInitialized) {
            jniSetConnectivity(isConnected);

            //----------------------------------------------
            // When connectivity changes to ON, triggers a file sync
            //----------------------------------------------
            if (isConnected && !mIsConnected) {
                // Sync fires only on an off-to-on change: false then true syncs, true then true
                // does not, because the comparison uses the old value.
                SyncManager.getInstance().syncFiles();
            }
        }
    	// Updated after the comparison above; updating it first would hide the change from the
    	// check.
    	mIsConnected = isConnected;
    }

    /**
     * 
     * Native interface
     *
     */

    public static native void jniInitCore();

    public static native void jniSetConfiguration(String configKey, String configValue);

    public static native void jniSetConnectivity(boolean isConnected);
}
