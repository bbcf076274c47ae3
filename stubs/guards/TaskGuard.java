// Stand-in for the data transport runtime's SynchronizationGuard under a given name: runs a
// critical section while the store is held.
package guards;

import sync.GuardedSection;

public interface TaskGuard {
    Object runCriticalSection(GuardedSection section);
}
