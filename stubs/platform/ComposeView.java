// Stand-in for Compose's AndroidComposeView as a node owner under a given name: the snapshot
// observer that its nodes' reads are observed with.
package platform;

import node.SnapshotObserver;

public class ComposeView {
    private final SnapshotObserver snapshotObserver;

    public ComposeView(SnapshotObserver snapshotObserver) {
        this.snapshotObserver = snapshotObserver;
    }

    public SnapshotObserver getSnapshotObserver() {
        return snapshotObserver;
    }
}
