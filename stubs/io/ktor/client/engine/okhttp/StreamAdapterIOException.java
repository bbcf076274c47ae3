// Ktor 2's OkHttp engine exception (StreamAdapterIOException) that wraps a failure of a request
// body's stream adapter; the build's Ktor 1.6.8 doesn't hold it. Its cause is the real failure.
package io.ktor.client.engine.okhttp;

import java.io.IOException;

public class StreamAdapterIOException extends IOException {
    public StreamAdapterIOException(Throwable cause) {
        super(cause);
    }
}
