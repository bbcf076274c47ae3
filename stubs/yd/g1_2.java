// Stand-in for the Dropbox SDK's UploadSessionCursor under its renamed name (session id, offset),
// handing on to the real com.dropbox.core.v2.files.UploadSessionCursor.
package yd;

import com.dropbox.core.v2.files.UploadSessionCursor;

public final class g1_2 {
    public final UploadSessionCursor cursor;

    public g1_2(String sessionId, long offset) {
        this.cursor = new UploadSessionCursor(sessionId, offset);
    }
}
