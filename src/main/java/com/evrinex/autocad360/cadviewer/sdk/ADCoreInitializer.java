package com.evrinex.autocad360.cadviewer.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;

import com.evrinex.autocad360.cadviewer.sdk.Login.ADSessionCoreDelegate;
import com.evrinex.autocad360.cadviewer.sdk.Services.ADCommServices;
import com.evrinex.autocad360.cadviewer.sdk.Services.ADResourceServices;
import com.evrinex.sdk.a_2;
import com.evrinex.sdk.controller.RestClient.b_2;
import com.evrinex.sdk.model.entities.SessionDataEntity;

/**
 * All state is static: one core engine per process, initialized once and shared by every caller.
 */
public class ADCoreInitializer {

    private static Context mContext;

    private static Handler mHandler;

    private static boolean mIsInitialized = false;

    private static boolean mIsInitializing = false;

    private static CoreInitializationEventListener mConfigurationListener;

    private static ADSessionCoreDelegate mSessionDelegate;

    /**
     * Static block used to load the library
     */
    static {
        // Runs on first use of the class, so the native methods declared here are available before
        // any call.
        System.loadLibrary("CADCore");
    }

    /**
     * Listener interface
     */
    public interface CoreInitializationEventListener {
        void onInitializationComplete();
    }


    public static boolean isInitialized() {
        return mIsInitialized;
    }


    /**
     * Retrieves the App's context
     * @return
     */
    public static Context applicationContext(){
        return mContext;
    }

    /**
     * Performs the initialization of the core engine code.
     *
     * @param context Activity calling the initialization
     * @param listener: listener implemented calling activity to handle the completion of the
     *                  initialization operation
     */
    public static synchronized void performCoreInitialization(final Context context, final CoreInitializationEventListener listener) {

        // Overwritten on every call, even after initialization. Only the most recently passed
        // listener is notified.
        mContext = context.getApplicationContext();
        mConfigurationListener = listener;

        // Bound to the main looper so the completion callback always runs on the UI thread.
        mHandler = new Handler(mContext.getMainLooper());

        // initialize only if it wasn't initialized
        if (!mIsInitialized) {
            // The running initialization notifies the most recently passed listener.
            if (mIsInitializing) {
                return;
            }
            mIsInitializing = true;

            // Runs off the main thread. Resources are copied before native initialization,
            // listeners are set after it, and the flag is set just before notifying.
            Thread initializationThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    //perform the initialization
                    ADResourceServices.copyResourcesToStorage();
                    jniPerformCoreInitialization();

                    //set the network and session listeners
                    initSessionListeners();
                    initNetworkListener();

                    // set the initialization status variable
                    mIsInitialized = true;

                    // call the configuration listener
                    handleInitializationComplete();
                }
            });

            initializationThread.start();

        }
        // call the configuration listener
        else {
            handleInitializationComplete();
        }
    }


    private static void handleInitializationComplete() {
        // The listener field is read when the posted task runs, not when it is posted.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mConfigurationListener.onInitializationComplete();
            }
        });
    }

    /**
     * Subscribes session events
     */
    private static void initSessionListeners() {

        // Core session listener
        ADSessionCoreDelegate.CoreLoginEventListener coreLoginEventListener = new ADSessionCoreDelegate.CoreLoginEventListener() {
            @Override
            public void onCoreLoginComplete(final boolean success, String error) {
                // The login result is forwarded on the main thread. A failure passes -1.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            a_2.a().b.a();
                        } else {
                            a_2.a().b.a(-1);
                        }
                    }
                });
            }
        };
        mSessionDelegate = new ADSessionCoreDelegate(coreLoginEventListener);
        // Headers are set before any session event arrives, so the delegate starts with the
        // current ones.
        mSessionDelegate.setCommRequestHeaders(b_2.a().b());

        // set the session listener to all the SDK's clients
        a_2.a_3 sessionListener = new a_2.a_3() {
            @Override
            public final void sessionHasChanged(final SessionDataEntity sessionEntity) {
                // Headers are refreshed before each session change is forwarded, so the delegate
                // sees those of the new session.
                mSessionDelegate.setCommRequestHeaders(b_2.a().b());
                mSessionDelegate.sessionHasChanged(sessionEntity);
            }
            @Override
            public final void sessionHasRemoved() {
                mSessionDelegate.setCommRequestHeaders(b_2.a().b());
                mSessionDelegate.sessionHasRemoved();
            }
        };
        // Replaces any session listener assigned earlier.
        a_2.a().a = sessionListener;
    }


    /**
     * Subscribes to network events
     */
    private static void initNetworkListener() {
        IntentFilter mNetworkStateIntentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        NetworkReceiver mNetworkReceiver = new NetworkReceiver();
        // Connectivity broadcasts are delivered to onReceive on the main thread.
        mContext.registerReceiver(mNetworkReceiver, mNetworkStateIntentFilter);
    }

    /**
     * Broadcast receiver setup to receive network state broadcast messages.
     */
    private static class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // set the connectivity status in a new thread
            Thread setStatusThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    ADCommServices.setConnectivityStatus();
                }
            });
            setStatusThread.start();

        }
    }

    /**
     * Initializes the CAD core.
     */
    private static native void jniPerformCoreInitialization();

}
