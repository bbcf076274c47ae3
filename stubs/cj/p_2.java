// Stand-in for the Google HTTP client's HttpResponse under a short name: b is the status code and
// b() the (buffered) content stream. Hands on to the real com.google.api.client.http.HttpResponse.
package cj;

import com.google.api.client.http.HttpResponse;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class p_2 {
    public final HttpResponse response;
    /** getStatusCode */
    public final int b;

    public p_2(HttpResponse response) {
        this.response = response;
        this.b = response.getStatusCode();
    }

    /** getContent, buffered. */
    public InputStream b() throws IOException {
        InputStream content = response.getContent();
        return content == null ? null : new BufferedInputStream(content);
    }
}
