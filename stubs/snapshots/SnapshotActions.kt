// Stand-in for the Compose runtime's global-snapshot advance actions under a short name: DEFAULT
// advances the global snapshot without other work.
package snapshots

enum class SnapshotActions {
    DEFAULT
}
