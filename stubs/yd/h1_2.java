// Stand-in for the Dropbox SDK's UploadSessionFinishArg under its renamed name (cursor, commit,
// content hash), read by ud.a_2.h when it opens the finish request.
package yd;

public final class h1_2 {
    public final g1_2 cursor;
    public final b_2 commit;
    public final String contentHash;

    public h1_2(g1_2 cursor, b_2 commit, String contentHash) {
        this.cursor = cursor;
        this.commit = commit;
        this.contentHash = contentHash;
    }
}
