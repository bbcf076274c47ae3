// Stand-in for the Dropbox SDK's UploadSessionAppendV2Uploader under its renamed name: the
// serializer names and user id only name the route's types; the request's real uploader does the
// work (see md.s_2).
package yd;

public final class f1_2 extends md.s_2 {
    public f1_2(i6.b_2 request, Object resultSerializer, Object errorSerializer, String userId) {
        super(request);
    }
}
