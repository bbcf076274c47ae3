// Stand-in for the data transport runtime's ClientHealthMetricsStore under a given name: where
// dropped events are counted.
package app.core;

import drops.DropReason;

public interface HealthMetricsStore {
    void recordDropped(long count, DropReason reason, String transportName);
}
