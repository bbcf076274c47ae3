// Stand-in for the data transport runtime's Uploader under a given name: the event store it
// sends from and the store counting dropped events.
package upload;

import app.core.HealthMetricsStore;
import app.core.PersistentEventStore;

public final class UploadCoordinator {
    public final PersistentEventStore eventStore;
    public final HealthMetricsStore metricsStore;

    public UploadCoordinator(PersistentEventStore eventStore, HealthMetricsStore metricsStore) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
    }
}
