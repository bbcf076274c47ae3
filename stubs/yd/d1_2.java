// Stand-in for the Dropbox SDK's UploadSessionAppendArg under its renamed name (cursor, close,
// content hash), read by ud.a_2.h when it opens the append request.
package yd;

public final class d1_2 {
    public final g1_2 cursor;
    public final boolean close;
    public final String contentHash;

    public d1_2(g1_2 cursor, boolean close, String contentHash) {
        this.cursor = cursor;
        this.close = close;
        this.contentHash = contentHash;
    }
}
