// OkHttp's ResponseBody under the short name that the older viewer uses: g() is string().
package p0;

import java.io.IOException;

public class l0_2 {
    private final okhttp3.ResponseBody body;

    public l0_2(okhttp3.ResponseBody body) {
        this.body = body;
    }

    public String g() throws IOException {
        return body.string();
    }
}
