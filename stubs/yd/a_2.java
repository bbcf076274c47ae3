// Stand-in for the Dropbox SDK's files-route serializer table under its renamed name: ud.a_2 hands
// each route on to the public request method, so an entry only names the type it serializes.
package yd;

public final class a_2 {
    public static final String d = "CreateFolderArg";
    public static final String e = "CreateFolderResult";
    public static final String f = "DeleteArg";
    public static final String g = "DeleteResult";
    public static final String t = "ListFolderArg";
    public static final String u = "ListFolderResult";
    public static final String v = "ListRevisionsArg";
    public static final String w = "ListRevisionsResult";
    public static final String F = "SearchV2Arg";
    public static final String A = "RelocationArg";
    public static final String B = "RelocationResult";

    /** The FileMetadata serializer, named by the download and upload-session finish routes. */
    public static final a_2 m = new a_2();

    private a_2() {
    }
}
