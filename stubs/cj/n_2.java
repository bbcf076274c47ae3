// The Google HTTP client's HttpRequest under a short name: t is throwExceptionOnExecuteError, read
// from the real request.
package cj;

import com.google.api.client.http.HttpRequest;

public final class n_2 {
    public final HttpRequest request;
    /** getThrowExceptionOnExecuteError */
    public final boolean t;

    public n_2(HttpRequest request) {
        this.request = request;
        this.t = request.getThrowExceptionOnExecuteError();
    }
}
