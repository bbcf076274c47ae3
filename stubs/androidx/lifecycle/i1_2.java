// Renamed androidx.lifecycle.ViewModel (onCleared as J, setTagIfAbsent as G), handing on to the real ViewModel.
package androidx.lifecycle;

public abstract class i1_2 extends ViewModel {
    public i1_2() {
        super();
    }

    /** onCleared */
    public void J() {
    }

    @Override
    protected void onCleared() {
        J();
    }

    /**
     * setTagIfAbsent(key, value): the value already stored under key, else value. A b1_2 is stored
     * as the real controller it wraps, which is what the library reads back under that tag.
     */
    public Object G(String key, Object value) {
        return setTagIfAbsent(key, value instanceof b1_2 ? ((b1_2) value).controller : value);
    }
}
