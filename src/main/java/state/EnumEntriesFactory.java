package state;

/**
 * A state of the nearby-device connection (connected, connecting, disconnected, or a message to
 * show), as the device checker reports it.
 */
public abstract class EnumEntriesFactory {
}
