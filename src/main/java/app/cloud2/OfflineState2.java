package app.cloud2;

/**
 * Whether an item's file is kept on the device for offline use, or is being downloaded for it.
 */
public enum OfflineState2 {
    AVAILABLE,
    NOT_AVAILABLE,
    DOWNLOADING
}
