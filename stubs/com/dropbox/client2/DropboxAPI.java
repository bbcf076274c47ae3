// Stand-in for the old Dropbox client (its release with this API is not served): third-party
// sign-in can't be had here, so the account lookup always fails as an unlinked session does.
package com.dropbox.client2;

import com.dropbox.client2.exception.DropboxException;
import com.dropbox.client2.session.Session;

public class DropboxAPI<SESS_T extends Session> {
    public static class Account {
        public long uid;
    }

    private final SESS_T session;

    public DropboxAPI(SESS_T session) {
        this.session = session;
    }

    public SESS_T getSession() {
        return session;
    }

    public Account accountInfo() throws DropboxException {
        throw new DropboxException("Session is not linked");
    }
}
