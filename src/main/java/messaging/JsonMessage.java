package messaging;

/**
 * A message of the engine's messaging channel, handed to MessageMonitor.onMessage.
 */
public final class JsonMessage {
}
