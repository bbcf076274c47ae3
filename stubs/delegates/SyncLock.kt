// Stand-in for Compose's internal SynchronizedObject under a given name: a monitor to lock on.
package delegates

class SyncLock
