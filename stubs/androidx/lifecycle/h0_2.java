// Renamed androidx.lifecycle.LiveData members, handing on to the real class.
package androidx.lifecycle;

public abstract class h0_2<T> extends LiveData<T> {
    public h0_2() {
        super();
    }

    public h0_2(T value) {
        super(value);
    }

    /** observe */
    public void f(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    /** observeForever */
    public void g(Observer<? super T> observer) {
        observeForever(observer);
    }

    /** getValue */
    public T e() {
        return getValue();
    }

    /** removeObserver */
    public void k(Observer<? super T> observer) {
        removeObserver(observer);
    }

    /** postValue (public here: the shrinker widened the access of these two members) */
    public void j(T value) {
        postValue(value);
    }

    /** setValue */
    public void m(T value) {
        setValue(value);
    }

    @Override
    protected void onActive() {
        h();
    }

    @Override
    protected void onInactive() {
        i();
    }

    /** onActive */
    public void h() {
    }

    /** onInactive */
    public void i() {
    }
}
