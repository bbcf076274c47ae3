/*
 * Holds the process-wide static state of the native CAD core and starts it. initialize pushes the
 * application context, the configuration map and the connectivity flag into native code and
 * related services once, and wires session and login callbacks so that a finished login triggers a
 * file sync and a pending completion callback. Later calls read that shared state (context,
 * entitlements URL, template name) or forward connectivity changes to native code. All fields are
 * static, so initialize must run before any accessor whose result depends on them, and the native
 * library is loaded when the class is first used.
 */
package com.evrinex.autocad360.cadviewer.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evrinex.autocad360.cadviewer.sdk.Login.ADSessionCoreDelegate;
import com.evrinex.autocad360.cadviewer.sdk.Offline.SyncManager;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants;
import com.evrinex.autocad360.cadviewer.sdk.Preferences.ADUserEntitlements;
import com.evrinex.autocad360.cadviewer.sdk.Services.ADLocationServices;
import com.evrinex.autocad360.cadviewer.sdk.Services.ADResourceServices;
import com.evrinex.autocad360.cadviewer.sdk.Services.ADStorageServices;
import com.evrinex.autocad360.cadviewer.sdk.Services.AnalyticsService;
import com.evrinex.sdk.AppDatabaseConfig;
import com.evrinex.sdk.model.entities.SessionDataEntity;

import mobile.shared.session.AnalyticsSession;
import mobile.shared.session.SessionBridge;
import mobile.shared.session.network.http.RequestHeaders;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CadCore {

    public static final String CONFIG_KEY_NEW_FILE_TEMPLATE="newDrawingTemplateName";

    private static boolean mIsInitialized = false;
    /**
     * The caller's map, kept by reference. loadConfigurations pushes every value to native code as
     * a string, and getNewFileTemplateName reads values back raw.
     */
    private static HashMap<String, Object> mConfigurations;
    private static String mEntitlementsUrl;
    private static Context mContext;
    private static ADSessionCoreDelegate mSessionDelegate;
    /**
     * The last known connectivity. initialize seeds it and setConnectivity updates it. It is read
     * on the main thread when login completes, to decide whether to sync.
     */
    private static boolean mIsConnected;
    /**
     * Bound to the main looper, so login-complete work always runs on the UI thread, whatever
     * thread calls onCoreLoginComplete.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    public static void initialize(Context context, HashMap<String, Object> configurations, String hockeyKey, String entitlementsUrl, AnalyticsService.CoreAnalyticsListener analyticsListener){
        // Only the first call does any work. Later calls are ignored, including any new
        // configurations or keys they pass.
        if (!mIsInitialized){
           mContext = context.getApplicationContext();
            mConfigurations = configurations;
            mEntitlementsUrl = entitlementsUrl;
            mIsConnected = AppDatabaseConfig.isOnline(mContext);
            AnalyticsService.setAnalyticsListener(analyticsListener);
            NativeCrashManager.start(mContext, hockeyKey);

            ADLocationServices.init(context);
            ADStorageServices.init(context);
            ADResourceServices.copyResourcesToStorage();
            // The native core is initialized before configurations are pushed into it. SyncManager
            // is set up before the connectivity flag is sent and before the session listeners are
            // registered.
            jniInitCore();
            loadConfigurations();
            SyncManager.getInstance().initialize(context);
            jniSetConnectivity(mIsConnected);
            initSessionListeners();
            // Set last, so a setConnectivity call that arrives during initialization only records
            // the flag and neither reaches native code nor starts a sync.
            mIsInitialized = true;
        }

    }

    private static boolean loadConfigurations(){
        for(Map.Entry<String, Object> config: mConfigurations.entrySet()){
            // String.valueOf turns each value into text: Integer 3 becomes "3" and a null value
            // becomes "null".
            jniSetConfiguration(config.getKey(), String.valueOf(config.getValue()));
        }
        return true;
    }


    private static void initSessionListeners() {

        ADSessionCoreDelegate.CoreLoginEventListener listener = new ADSessionCoreDelegate.CoreLoginEventListener() {
            @Override
            public void onCoreLoginComplete() {

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A sync starts here only when the last recorded state was online.
                        // Otherwise setConnectivity starts one when the device comes back online.
                        if (mIsConnected)
                            SyncManager.getInstance().syncFiles();

                        // The pending completion is one-shot: it runs once and is then cleared, so
                        // a later login does not call it again.
                        AnalyticsSession.CompletionCallback pendingCallback = SessionBridge.Callbacks.completion;

                        if (pendingCallback != null) {
                            pendingCallback.onComplete();
                            SessionBridge.Callbacks.completion = null;
                        }

                    }
                });
            }

            @Override
            public void onTicketExpired(String msg) {

                // The delegate is told only whether a non-empty ticket could be retrieved from the
                // message.
                String ticket = AnalyticsSession.retrieveTicket(msg);
                mSessionDelegate.ticketRetrievalFinished(!TextUtils.isEmpty(ticket));
            }
        };

        // Any previous delegate is destroyed before a new one wraps this listener.
        if (mSessionDelegate != null){
            mSessionDelegate.destroy();
            mSessionDelegate = null;
        }

        mSessionDelegate = new ADSessionCoreDelegate(listener);

        SessionBridge.SessionListener sessionListener = new SessionBridge.SessionListener() {


            @Override
            public void sessionHasChanged(SessionDataEntity sessionEntity) {

                RequestHeaders requestHeaders = RequestHeaders.instance;
                // Fall back to the default headers when no headers are set
                mSessionDelegate.setCommRequestHeaders(new JSONObject(requestHeaders.extraHeaders.isEmpty() ? requestHeaders.baseHeaders : requestHeaders.extraHeaders).toString());
                // The headers are sent before the session entity is handed over.
                mSessionDelegate.sessionHasChanged(sessionEntity);

            }

            @Override
            public void signout() {

                mSessionDelegate.signout();

            }
        };

        // Registering this listener routes session changes and sign-outs from SessionBridge into
        // the current delegate.
        SessionBridge.Callbacks.listener = sessionListener;

    }


    public static boolean isInitialized(){
        return mIsInitialized;
    }

    /** The user's subscription level (an {@code ADUserEntitlements.ADUserSubscriptionLevel} code) for the core's entitlements. */
    public static void setSubscriptionLevel(int level){
        new ADUserEntitlements().setUserSubscriptionLevel(level);
    }

    /** Whether the user's entitlements let them use the tool. */
    public static boolean isEntitledToTool(ADToolConstants.ADToolTypes tool){
        return new ADUserEntitlements().isEntitledToTool(tool);
    }

    public static Context context(){
        return mContext;
    }

    public static String entitlementsUrl(){
        return mEntitlementsUrl;
    }

    public static void setConnectivity(boolean connected){
        if (mIsInitialized){
            jniSetConnectivity(connected);
            // A sync starts only on a change from offline to online. Repeated calls while already
            // online do not trigger it again.
            if (connected && ! mIsConnected){
                SyncManager.getInstance().syncFiles();
            }
        }

        // The flag is recorded even before initialization, though initialize later overwrites it
        // with the value read from AppDatabaseConfig.
        mIsConnected = connected;
    }

    static {
        // Runs when the class is first initialized, so the native methods below are bound before
        // any of them is called.
        System.loadLibrary("AutoCAD360Core");
    }

    public static String getNewFileTemplateName(){
        // Requires initialize to have run, because mConfigurations is null until then. A
        // non-String value under this key makes the cast throw ClassCastException.
        return (String)mConfigurations.get(CONFIG_KEY_NEW_FILE_TEMPLATE);
    }

    private static native int jniGetDrawingVersionId();
    private static native void jniSetConnectivity(boolean connected);
    private static native void jniInitCore();
    private static native void jniSetConfiguration(String key, String value);


}
