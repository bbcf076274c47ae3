package app.core4;

import kotlin.Lazy;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Call factory that resolves the real factory lazily on first use.
 */
public final class LazyCallFactory implements Call.Factory {
    public final Lazy lazy;

    public LazyCallFactory(Lazy lazy) {
        this.lazy = lazy;
    }

    @Override
    public final Call newCall(Request request) {
        // The held value must be a Call.Factory, or this cast throws ClassCastException.
        return ((Call.Factory) this.lazy.getValue()).newCall(request);
    }
}
