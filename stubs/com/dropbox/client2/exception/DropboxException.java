// Stand-in for the old Dropbox client's error (see com.dropbox.client2.DropboxAPI).
package com.dropbox.client2.exception;

public class DropboxException extends Exception {
    public DropboxException(String message) {
        super(message);
    }
}
