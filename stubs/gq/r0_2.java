// OkHttp's ResponseBody under a short name (l is string()): a body that hands on to the real
// okhttp3.ResponseBody it wraps.
package gq;

import java.io.IOException;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class r0_2 extends ResponseBody {
    private final ResponseBody body;

    public r0_2(ResponseBody body) {
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        return body.source();
    }

    /** string() */
    public String l() throws IOException {
        return string();
    }
}
