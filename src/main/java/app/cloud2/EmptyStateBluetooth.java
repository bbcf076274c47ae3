package app.cloud2;

/**
 * Dialog action asking the user to turn Bluetooth on before devices can be scanned.
 */
public final class EmptyStateBluetooth extends DialogAction {
}
