// Stand-in for the Compose runtime's StateObjectImpl under a given name: a state object that records
// in which kinds of read (a bit mask) it has been read.
package snapshots;

public class TrackedState {
    private int readerKinds;

    public void recordReadIn(int kind) {
        readerKinds |= kind;
    }

    public boolean isReadIn(int kind) {
        return (readerKinds & kind) != 0;
    }
}
