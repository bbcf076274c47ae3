// Retrofit's Response under the short name that the older viewer uses: a() is isSuccessful, b the
// body, c the error body, a the raw answer (i_3 its status message).
package s0;

import p0.l0_2;

public class b0<T> {
    public final Raw a;
    public final T b;
    public final l0_2 c;
    private final boolean successful;

    b0(retrofit2.Response<T> response) {
        a = new Raw(response.message());
        b = response.body();
        c = response.errorBody() == null ? null : new l0_2(response.errorBody());
        successful = response.isSuccessful();
    }

    public boolean a() {
        return successful;
    }

    /** OkHttp's raw response: its status message. */
    public static final class Raw {
        public final String i_3;

        Raw(String message) {
            i_3 = message;
        }
    }
}
