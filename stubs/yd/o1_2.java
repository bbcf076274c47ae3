// Stand-in for the Dropbox SDK's UploadSessionStartResult under its renamed name: a is the session
// id, read from the real result.
package yd;

import com.dropbox.core.v2.files.UploadSessionStartResult;

public final class o1_2 {
    public final String a;

    public o1_2(UploadSessionStartResult result) {
        this.a = result.getSessionId();
    }
}
