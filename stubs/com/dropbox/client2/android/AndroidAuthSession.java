// Stand-in for the old Dropbox client's Android session (see com.dropbox.client2.DropboxAPI):
// starting the authentication opens nothing, and it is never successful.
package com.dropbox.client2.android;

import android.content.Context;

import com.dropbox.client2.session.AppKeyPair;
import com.dropbox.client2.session.Session;

public class AndroidAuthSession extends Session {
    public AndroidAuthSession(AppKeyPair appKeyPair, AccessType accessType) {
        super(appKeyPair, accessType);
    }

    public void startAuthentication(Context context) {
    }

    public boolean authenticationSuccessful() {
        return false;
    }

    public String finishAuthentication() {
        throw new IllegalStateException("Authentication was not successful");
    }
}
