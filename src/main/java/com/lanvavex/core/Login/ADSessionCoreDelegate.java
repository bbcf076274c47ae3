/*
 * Passes login session state between Java and native code and relays native login events to a Java
 * listener. The constructor stores the listener and then runs jniInit, and destroy releases the
 * native side through jniDestroy. sessionHasChanged and setSessionData hand each SessionDataEntity
 * field to jniSetSessionData, with the ticket turned from Base64 text into raw bytes. The private
 * callback methods forward ticket expiry and login completion to the listener when one is set.
 */
package com.lanvavex.core.Login;

import android.util.Base64;

import com.lanvavex.core.NativeReferencer;
import com.evrinex.sdk.model.entities.SessionDataEntity;

public class ADSessionCoreDelegate extends NativeReferencer {

    public interface CoreLoginEventListener
    {
        public void onTicketExpired(String errorMessage);
        public void onCoreLoginComplete();
    }

    public CoreLoginEventListener mListener;


    public ADSessionCoreDelegate(CoreLoginEventListener listener)
    {
        mListener = listener;
        // The listener is stored before native setup runs, so it is already in place for any
        // callback that setup triggers.
        jniInit();
    }

    @Override
    public void destroy() {
        jniDestroy();
    }

    public void sessionHasChanged(SessionDataEntity session) {
        setSessionData(session);
    }

    //jni
    private native void jniInit();
    private native void jniDestroy();
    private native void jniSetSessionData( byte[] ticket, String sessionId, String nonce,
                                          int hashCode, int wsUserId, String userName, String displayName,
                                          String emailAddress, String photoId, int loginMode, boolean synchronizedToEidm,
                                          boolean subscription, int subscriptionType, long expirationDate);
    private native void jniSignout();
    private native void jniSetCommRequestHeaders(String header_delimited);
    private native void jniTicketRetrievalFinished(boolean succeeded);


    //callbacks
    private void ticketExpired (String errorMessage)
    {
        // Callbacks are dropped when no listener was given, since mListener may be null.
        if(mListener != null)
            mListener.onTicketExpired (errorMessage);
    }


    private void ticketProcessingCompleted()
    {
        if(mListener != null)
            mListener.onCoreLoginComplete();
    }

    //setters for native
    public void ticketRetrievalFinished(boolean succeeded)
    {
        jniTicketRetrievalFinished(succeeded);
    }

    public void setCommRequestHeaders(String requestHeaders)
    {
        jniSetCommRequestHeaders(requestHeaders);
    }


    public void signout(){
        jniSignout();
    }
    public void setSessionData( SessionDataEntity session){
        // The ticket is decoded with Base64.DEFAULT, so badly formed Base64 text makes decode
        // throw IllegalArgumentException before native code is reached. The other entity fields go
        // across by position in the order of jniSetSessionData's parameters.
        jniSetSessionData( Base64.decode(session.ticket, Base64.DEFAULT), session.sessionId , session.nonce, session.hashCode,
                session.wsUserId, session.userId, session.firstName, session.lastName, session.address, session.type, session.syncedToEidm,
                session.subscribed, session.subscriptionLevel,
                session.subscriptionExpiration);

    }


}
