// Stand-in for the Dropbox SDK's HttpRequestor.Uploader under its renamed name: the open upload
// request of one upload-style route, held as the real SDK uploader that serves that route (see
// ud.a_2.h).
package i6;

import com.dropbox.core.DbxUploader;

public final class b_2 {
    public final DbxUploader<?, ?, ?> uploader;

    public b_2(DbxUploader<?, ?, ?> uploader) {
        this.uploader = uploader;
    }
}
