// Renamed androidx.lifecycle.ViewModel (onCleared as J), handing on to the real ViewModel.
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
}
