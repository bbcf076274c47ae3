// OkHttp's MultipartBody under a short name (p is MultipartBody.MIXED): a request body of the given
// parts, built by the real okhttp3.MultipartBody.Builder and handing on to it.
package gq;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.ByteString;

public final class d0_2 extends RequestBody {
    /** MultipartBody.MIXED */
    public static final MediaType p = MultipartBody.MIXED;

    public final MultipartBody body;

    public d0_2(ByteString boundary, MediaType type, List<MultipartBody.Part> parts) {
        MultipartBody.Builder builder = new MultipartBody.Builder(boundary.utf8()).setType(type);
        for (MultipartBody.Part part : parts) {
            builder.addPart(part);
        }
        this.body = builder.build();
    }

    @Override
    public MediaType contentType() {
        return this.body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return this.body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        this.body.writeTo(sink);
    }
}
