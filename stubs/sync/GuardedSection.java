// Stand-in for the data transport runtime's SynchronizationGuard.CriticalSection under a given
// name: work run while the store is held.
package sync;

public interface GuardedSection {
    Object execute();
}
