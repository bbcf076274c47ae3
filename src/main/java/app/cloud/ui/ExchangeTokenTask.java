package app.cloud.ui;

/**
 * The companion of AdskDriveErrorDialog, under the name the dialog gives it. It holds nothing.
 */
public final class ExchangeTokenTask {
}
