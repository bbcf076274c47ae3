// Stand-in for Play services' GoogleApi.Settings under a short name: how an API client maps
// failures to exceptions and the looper its callbacks run on.
package lg;

import android.os.Looper;

public class c_2 {
    public final Object exceptionMapper;
    public final Looper looper;

    public c_2(Object exceptionMapper, Looper looper) {
        this.exceptionMapper = exceptionMapper;
        this.looper = looper;
    }
}
