// Stand-in for the Dropbox SDK's files-route argument and result serializers under their renamed
// name (see yd.a_2): an entry only names the type it serializes.
package yd;

public final class z0_2 {
    public static final String c = "SearchV2Result";
    public static final String f = "UploadSessionAppendArg";
    public static final String h = "UploadSessionFinishArg";
    public static final String j_2 = "UploadSessionStartArg";
    public static final String k = "UploadSessionStartResult";

    private z0_2() {
    }
}
