package messaging;

/**
 * The companion object of MessageMonitor.
 */
public final class MessageMonitorCompanion {
}
