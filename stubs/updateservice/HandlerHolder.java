// Stand-in for Play Core's service connection under a given name: the handler update requests are
// posted on (the main thread's).
package updateservice;

import android.os.Handler;
import android.os.Looper;

public final class HandlerHolder {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        return handler;
    }
}
