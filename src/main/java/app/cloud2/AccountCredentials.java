package app.cloud2;

import com.evrinex.autocadws.R;

/**
 * The storage providers a cloud item can come from, in the order the screens switch on: local
 * files, the app's own storage, the providers the user signs in to, and shared links. type is the
 * provider name the storage registers and each item carries; label is the name shown for it.
 */
public enum AccountCredentials {
    LOCALFILE("LOCAL_FILE", "Local", R.drawable.source_icon_local),
    ACAD("ACAD360", "Drawings", R.drawable.source_icon_acad),
    ADSK_DRIVE("AdskDrive", "Drive", R.drawable.source_icon_adsk_drive),
    FORGE("Forge", "Docs", R.drawable.logo_autodesk_docs_vector),
    ONEDRIVE("OneDrive", "OneDrive", R.drawable.source_icon_onedrive),
    BOX("Box", "Box", R.drawable.source_icon_box),
    DROPBBOX("Dropbox", "Dropbox", R.drawable.source_icon_dropbox),
    GDRIVE("GDrive", "Google Drive", R.drawable.source_icon_gdrive),
    SHARE_LINK("SHARE_LINK", "Shared link", R.drawable.source_icon_share_link);

    public static final Companion Companion = new Companion();

    /** Whether the Docs provider shows under its newer branding. */
    public static boolean formaEnabled;

    public final String type;
    public final String label;
    /** The provider's icon in the sources list and the source info screen. */
    public final int iconRes;

    AccountCredentials(String type, String label, int iconRes) {
        this.type = type;
        this.label = label;
        this.iconRes = iconRes;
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
