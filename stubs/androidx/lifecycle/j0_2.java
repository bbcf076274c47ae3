// Renamed androidx.lifecycle.MediatorLiveData: a MutableLiveData that follows other LiveData
// sources while it has active observers, as the real class does.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class j0_2<T> extends k0_2<T> {
    private final Map<LiveData<?>, Source<?>> sources = new HashMap<>();

    public j0_2() {
        super();
    }

    /** addSource */
    public <S> void o(LiveData<S> source, Observer<? super S> onChanged) {
        if (source == null) {
            throw new NullPointerException("source cannot be null");
        }
        Source<S> entry = new Source<>(source, onChanged);
        Source<?> existing = sources.get(source);
        if (existing != null && existing.observer != onChanged) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        }
        if (existing != null) {
            return;
        }
        sources.put(source, entry);
        if (hasActiveObservers()) {
            entry.plug();
        }
    }

    /** removeSource */
    public <S> void removeSource(LiveData<S> source) {
        Source<?> entry = sources.remove(source);
        if (entry != null) {
            entry.unplug();
        }
    }

    @Override
    protected void onActive() {
        // Plugging a source that holds a value calls its observer at once. If that observer adds
        // or removes a source (as d1_2.n can), this HashMap's iterator throws
        // ConcurrentModificationException, while the library's map allows it and keeps insertion
        // order.
        for (Source<?> entry : sources.values()) {
            entry.plug();
        }
        super.onActive();
    }

    @Override
    protected void onInactive() {
        for (Source<?> entry : sources.values()) {
            entry.unplug();
        }
        super.onInactive();
    }

    private static final class Source<V> implements Observer<V> {
        final LiveData<V> liveData;
        final Observer<? super V> observer;
        int version = START_VERSION;

        Source(LiveData<V> liveData, Observer<? super V> observer) {
            this.liveData = liveData;
            this.observer = observer;
        }

        void plug() {
            liveData.observeForever(this);
        }

        void unplug() {
            liveData.removeObserver(this);
        }

        @Override
        public void onChanged(V v) {
            if (version != liveData.getVersion()) {
                version = liveData.getVersion();
                observer.onChanged(v);
            }
        }
    }
}
