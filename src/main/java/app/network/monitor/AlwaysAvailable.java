/*
 * Gate that always reports available and has nothing to release; use the shared static instance.
 */
package app.network.monitor;

public final class AlwaysAvailable implements AvailabilityGate {
    public static final AlwaysAvailable instance = new AlwaysAvailable();

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final void shutdown() {
    }
}
