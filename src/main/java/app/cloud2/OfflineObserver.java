/*
 * A marker interface with no methods; implementing it adds no behavior.
 */
package app.cloud2;

public interface OfflineObserver {
}
