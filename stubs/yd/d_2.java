// Stand-in for the Dropbox SDK's files-route error serializer table under its renamed name (see
// yd.a_2): an entry only names the error type of its route.
package yd;

public final class d_2 {
    public static final String c = "CreateFolderError";
    /** The DownloadError serializer, named by the download route. */
    public static final d_2 e = new d_2();
    public static final String d = "DeleteError";
    public static final String h = "ListFolderError";
    public static final String i = "ListRevisionsError";
    public static final String m = "RelocationError";
    public static final String n = "SearchError";

    public static final String q = "UploadSessionAppendError";
    public static final String r = "UploadSessionFinishError";
    public static final String t = "UploadSessionStartError";

    private d_2() {
    }
}
