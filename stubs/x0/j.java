// Stand-in for Compose's SnapshotIdSet under a short name: the ids of the snapshots a snapshot
// treats as invalid (not yet applied when it was taken).
package x0;

import java.util.BitSet;

public final class j {
    public final BitSet ids;

    public j(BitSet ids) {
        this.ids = (BitSet) ids.clone();
    }

    public boolean contains(int id) {
        return ids.get(id);
    }
}
