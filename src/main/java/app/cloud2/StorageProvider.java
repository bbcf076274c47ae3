package app.cloud2;

/**
 * Where a drawing opened from outside the app is stored, told by its content uri's authority, and
 * the app's own storage it is saved to otherwise. displayName is the name analytics reports.
 */
public enum StorageProvider {
    ACAD(AccountCredentials.ACAD.label),
    LOCAL_STORAGE("Local Storage"),
    DROPBOX("Dropbox"),
    DRIVE("Google Drive"),
    BOX("Box"),
    ONE_DRIVE("OneDrive"),
    UI_TEST_STORAGE("UI Test Storage"),
    UNKNOWN("Unknown");

    public final String displayName;

    StorageProvider(String displayName) {
        this.displayName = displayName;
    }

    public final String getDisplayName() {
        return displayName;
    }
}
