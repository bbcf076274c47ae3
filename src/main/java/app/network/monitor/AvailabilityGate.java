/*
 * Contract for a yes/no availability check plus a shutdown hook.
 */
package app.network.monitor;

public interface AvailabilityGate {
    boolean isAvailable();
    void shutdown();
}
