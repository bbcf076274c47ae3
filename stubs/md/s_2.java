// Stand-in for the Dropbox SDK's DbxUploader under its renamed name: e is uploadAndFinish(in, limit,
// listener), handing on to the real uploader of the request; its result comes back under the
// renamed model names (o1_2 for a started session, q_2 for the committed file, null for an append).
package md;

import com.dropbox.core.DbxException;
import com.dropbox.core.util.IOUtil;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.UploadSessionStartResult;

import java.io.IOException;
import java.io.InputStream;

public abstract class s_2 {
    public final i6.b_2 request;

    protected s_2(i6.b_2 request) {
        this.request = request;
    }

    /** uploadAndFinish(in, limit, progressListener): sends at most limit bytes of in and reads the route's result. */
    public Object e(InputStream in, long limit, IOUtil.ProgressListener progressListener) throws DbxException, IOException {
        Object result = request.uploader.uploadAndFinish(in, limit, progressListener);
        if (result instanceof UploadSessionStartResult) {
            return new yd.o1_2((UploadSessionStartResult) result);
        }
        if (result instanceof FileMetadata) {
            return new yd.q_2((FileMetadata) result);
        }
        return result;
    }

    /** abort: drops the request without waiting for an answer. */
    public void abort() {
        request.uploader.abort();
    }
}
