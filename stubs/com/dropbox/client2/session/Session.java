// Stand-in for the old Dropbox client's session (see com.dropbox.client2.DropboxAPI): it never
// becomes linked, so its token pair stays null.
package com.dropbox.client2.session;

public class Session {
    public enum AccessType { DROPBOX, APP_FOLDER }

    public static class AccessTokenPair {
        public final String key;
        public final String secret;

        public AccessTokenPair(String key, String secret) {
            this.key = key;
            this.secret = secret;
        }
    }

    private final AppKeyPair appKeyPair;
    private final AccessType accessType;

    public Session(AppKeyPair appKeyPair, AccessType accessType) {
        this.appKeyPair = appKeyPair;
        this.accessType = accessType;
    }

    public AccessTokenPair getAccessTokenPair() {
        return null;
    }
}
