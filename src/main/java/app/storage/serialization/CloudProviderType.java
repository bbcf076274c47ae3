package app.storage.serialization;

/**
 * The storages that recent files are kept for, each with the account type it is told apart by.
 * displayName and providerKey are the provider name the app's items carry (its source provider
 * type), accountType the account type the item records ("" where the provider has one kind of
 * account); recentFileType is the key the storage service files the recent file under and hands
 * back as its provider (backendType), and value is the provider type a recent file takes from it.
 */
public enum CloudProviderType {
    ACAD("ACAD360", ""),
    ADSK_DRIVE("AdskDrive", ""),
    FORGE("Forge", ""),
    BOX("Box", ""),
    DROPBOX_PERSONAL("Dropbox", "personal"),
    DROPBOX_BUSINESS("Dropbox", "business"),
    ONEDRIVE_PERSONAL("OneDrive", "personal"),
    ONEDRIVE_BUSINESS("OneDrive", "business"),
    GDRIVE("GDrive", ""),
    UNKNOWN("Unknown", "");

    public final String displayName;
    public final String providerKey;
    public final String accountType;
    public final String recentFileType;
    public final String backendType;
    public final String value;

    CloudProviderType(String providerKey, String accountType) {
        this.displayName = providerKey;
        this.providerKey = providerKey;
        this.accountType = accountType;
        this.recentFileType = accountType.isEmpty() ? providerKey.toLowerCase(java.util.Locale.ROOT) : providerKey.toLowerCase(java.util.Locale.ROOT) + "_" + accountType;
        this.backendType = recentFileType;
        this.value = providerKey;
    }
}
