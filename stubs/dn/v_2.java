// Ktor's HttpMethod under a short name (Get named b, Post c), handing on to the real methods.
package dn;

import io.ktor.http.HttpMethod;

public final class v_2 {
    public static final HttpMethod b = HttpMethod.Companion.getGet();
    public static final HttpMethod c = HttpMethod.Companion.getPost();

    private v_2() {
    }
}
