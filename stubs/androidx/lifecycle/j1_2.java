// Renamed androidx.lifecycle.ViewModelLazy (final in the library, so a kotlin.Lazy handing on to the real lazy).
package androidx.lifecycle;

import kotlin.Lazy;

public final class j1_2<VM extends ViewModel> implements Lazy<VM> {
    private final Lazy<VM> lazy;

    public j1_2(Lazy<VM> lazy) {
        this.lazy = lazy;
    }

    @Override
    public VM getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
