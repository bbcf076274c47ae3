package listeners;

/**
 * Receives the stall reports that FabricWatcher passes on from the engine's watchdog.
 */
public interface FabricWatcherListener {
    void onFabricThreadStalled(int stallTime, String messageAddress, int cadTime);
}
