// Stand-in for the Dropbox SDK's upload-session start and finish uploaders under one renamed name
// (UploadSessionStartUploader, UploadSessionFinishUploader): the serializer names and user id only
// name the route's types; the request's real uploader does the work (see md.s_2).
package yd;

public final class j1_2 extends md.s_2 {
    public final int kind;

    public j1_2(i6.b_2 request, Object resultSerializer, Object errorSerializer, String userId, int kind) {
        super(request);
        this.kind = kind;
    }
}
