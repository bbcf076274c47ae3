package com.evrinex.autocad360.cadviewer.sdk.Login;

import android.util.Base64;

import com.evrinex.autocad360.cadviewer.sdk.NativeReferencer;
import com.evrinex.sdk.model.entities.SessionDataEntity;

/**
 * Java end of a native session delegate. Native code calls ticketProcessingCompleted and
 * ticketExpired on this object, which forward to the listener.
 */
public class ADSessionCoreDelegate extends NativeReferencer {
    private CoreLoginEventListener mListener;

    public interface CoreLoginEventListener {
        /** The token has expired and the user needs to login.
         *  The result of the login flow is reported back with {@link #ticketRetrievalFinished(boolean)} */
        public void onTicketExpired(String type);

        /** The JNI delegate has completed its callbacks. */
        public void onCoreLoginComplete();
    }

    public ADSessionCoreDelegate(CoreLoginEventListener listener) {
        mListener = listener;
        // mListener is assigned before jniInit, so a callback native raises during init already
        // finds the listener.
        jniInit();
    }

    /**
     * Deletes the native delegate from memory
     */
    @Override
    public void destroy() {
        jniDestroy();
    }

    /**
     * Passes the changed session data to native
     * @param entity
     */
    public void sessionHasChanged(SessionDataEntity entity) {
        setSessionData(entity);
    }

    /**
     * Sets the headers that should be added to requests.
     * @param headerNames the header values
     */
    public void setCommRequestHeaders(String headerNames) {
        jniSetCommRequestHeaders(headerNames);
    }

    /**
     * Clears the core values if the user has logged off
     */
    public void signout(){
        jniSignout();
    }

    /**
     * @param entity Contains all the variables that need to passed into native
     */
    public void setSessionData(SessionDataEntity entity) {
        // Arguments map by position onto jniSetSessionData, so hashCode lands in nonceValidInSecs,
        // type in userLevelId and subscriptionLevel in maxLinks. The ticket is Base64 text decoded
        // to raw bytes, and a malformed string makes Base64.decode throw IllegalArgumentException.
        jniSetSessionData(Base64.decode(entity.ticket, Base64.DEFAULT), entity.sessionId, entity.nonce, entity.hashCode, entity.wsUserId, entity.userId, entity.firstName, entity.lastName, entity.address, entity.type, entity.syncedToEidm, entity.subscribed, entity.subscriptionLevel, entity.subscriptionExpiration);
    }

    /**
     * Inform native that ticket information was current and/or has been refetched
     * @param retrieved whether the ticket retrieval succeeded
     */
    public void ticketRetrievalFinished(boolean retrieved) {
        jniTicketRetrievalFinished(retrieved);
    }

    @SuppressWarnings("unused") //Called from native
    private void ticketProcessingCompleted(){
        // With no listener, callbacks from native are dropped.
        if (mListener != null) {
            mListener.onCoreLoginComplete();
        }
    }

    @SuppressWarnings("unused") //Called from native
    private void ticketExpired (String type) {
        if (mListener != null) {
            mListener.onTicketExpired(type);
        }
    }

    //JNI functions
    private native void jniInit();
    private native void jniDestroy();
    private native void jniSetCommRequestHeaders(String headerNames);
    /**
     * Names, order and types must stay in step with the native implementation, or JNI cannot bind
     * the method.
     */
    private native void jniSetSessionData(byte[] ticket, String sessionId, String nonce, int nonceValidInSecs, int wsUserId, String userId, String firstName, String lastName, String address, int userLevelId, boolean isSynced, boolean subcribed, int maxLinks, long expirationDate);
    private native void jniSignout();
    private native void jniTicketRetrievalFinished(boolean retrieved);
}
