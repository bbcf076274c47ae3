// Stand-in for the Dropbox SDK's UploadSessionStartArg under its renamed name (close, session type,
// content hash), read by ud.a_2.h when it opens the start request.
package yd;

public final class m1_2 {
    public final boolean close;
    public final Object sessionType;
    public final String contentHash;

    public m1_2(boolean close, Object sessionType, String contentHash) {
        this.close = close;
        this.sessionType = sessionType;
        this.contentHash = contentHash;
    }
}
