// kotlinx.coroutines' Android main dispatcher (HandlerContext) under a short name, handing on to the real Dispatchers.Main; k is the main looper's Handler it posts to.
package cp;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class d_2 extends MainCoroutineDispatcher {
    public final Handler k;
    private final MainCoroutineDispatcher main;

    public d_2(Handler handler, MainCoroutineDispatcher main) {
        this.k = handler;
        this.main = main;
    }

    @Override
    public MainCoroutineDispatcher getImmediate() {
        return main.getImmediate();
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return main.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        main.dispatch(context, block);
    }

    @Override
    public String toString() {
        return main.toString();
    }

    /** The dispatcher on the main looper. */
    public static d_2 create() {
        return new d_2(new Handler(Looper.getMainLooper()), Dispatchers.getMain());
    }
}
