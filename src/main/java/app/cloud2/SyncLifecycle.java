/*
 * A contract for components that expose a start step and a stop step.
 */
package app.cloud2;

public interface SyncLifecycle {
    void start();
    void stop();
}
