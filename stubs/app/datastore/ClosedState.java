// Stand-in for DataStore's Final state under a given name: the store's scope ended, with the
// failure that ended it.
package app.datastore;

public final class ClosedState {
    public final Throwable finalException;

    public ClosedState(Throwable finalException) {
        this.finalException = finalException;
    }
}
