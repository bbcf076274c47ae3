// Renamed androidx.lifecycle.MutableLiveData members, handing on to the real LiveData.
package androidx.lifecycle;

public class k0_2<T> extends h0_2<T> {
    public k0_2() {
        super();
    }

    public k0_2(T value) {
        super(value);
    }

    /** postValue */
    @Override
    public void j(T value) {
        super.j(value);
    }

    /** setValue */
    @Override
    public void m(T value) {
        super.m(value);
    }

    /** MutableLiveData's public setValue. */
    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    /** MutableLiveData's public postValue. */
    @Override
    public void postValue(T value) {
        super.postValue(value);
    }
}
