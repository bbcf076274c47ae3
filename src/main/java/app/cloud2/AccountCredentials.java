package app.cloud2;

/**
 * The storage providers a cloud item can come from, in the order the screens switch on: local
 * files, the app's own storage, the providers the user signs in to, and shared links. type is the
 * provider name the storage registers and each item carries; label is the name shown for it.
 */
public enum AccountCredentials {
    LOCALFILE("LOCAL_FILE", "Local"),
    ACAD("ACAD360", "Drawings"),
    ADSK_DRIVE("AdskDrive", "Drive"),
    FORGE("Forge", "Docs"),
    ONEDRIVE("OneDrive", "OneDrive"),
    BOX("Box", "Box"),
    DROPBBOX("Dropbox", "Dropbox"),
    GDRIVE("GDrive", "Google Drive"),
    SHARE_LINK("SHARE_LINK", "Shared link");

    public static final Companion Companion = new Companion();

    /** Whether the Docs provider shows under its newer branding. */
    public static boolean formaEnabled;

    public final String type;
    public final String label;

    AccountCredentials(String type, String label) {
        this.type = type;
        this.label = label;
    }

    /** The provider name, as the recent list reads it. */
    public final String getCode() {
        return type;
    }

    public final String getPrefix() {
        return label;
    }

    public final String getLabel() {
        return label;
    }

    public final String displayName() {
        return label;
    }

    /** The lookups by provider name, under the companion's name. */
    public static final class Companion extends ProviderTypes {
        private Companion() {
        }
    }
}
