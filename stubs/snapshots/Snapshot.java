// Renamed Compose Snapshot type (the snapshot an apply observer is told about), as a stand-in
// holding the real snapshot.
package snapshots;

public final class Snapshot {
    public final androidx.compose.runtime.snapshots.Snapshot snapshot;

    public Snapshot(androidx.compose.runtime.snapshots.Snapshot snapshot) {
        this.snapshot = snapshot;
    }
}
