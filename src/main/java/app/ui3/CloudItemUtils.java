/*
 * Static helpers that derive facts about cloud storage items, versions and error codes. They read
 * an item's kind from its provider type, its state from string custom properties, account labels
 * from the account store's mapping data, and build readable error text. Many helpers build on one
 * another: getOriginTag on isSampleItem, getLockInfo on isLocked, and the label methods on
 * getAccountType. Where a helper wraps a storage or property call in try, an ErrorCodeException is
 * logged and replaced by a fallback value, while any other exception is rethrown.
 */
package app.ui3;

import android.text.format.DateUtils;

import com.evrinex.autocad.crosscloudfs.acaddm.AcadDMProvider;
import com.evrinex.autocad.crosscloudfs.box.BoxProvider;
import com.evrinex.autocad.crosscloudfs.core.CloudPermissions;
import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCodeException;
import com.evrinex.autocad.crosscloudfs.dropbox.DropboxProvider;
import com.evrinex.autocad.crosscloudfs.googledrive.GDriveProvider;
import com.evrinex.autocad.crosscloudfs.onedrive.OneDriveProvider;
import com.evrinex.autocad.services.dm.model.EntryType;

import java.util.Date;
import java.util.Locale;

import app.account.AccountStore;
import app.cloud2.AccountCredentials;
import app.cloud2.ArchiveExtensions;
import app.cloud2.FileExtensions;
import app.cloud2.FileSourceCompanion;
import app.cloud2.FileTypeCompanion;
import app.cloud2.ProviderTypes;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import logging.Logger3;

public abstract class CloudItemUtils {
    public static final boolean isLocalFile(CloudStorageItem cloudStorageItem) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "<this>");
        return Intrinsics.areEqual(cloudStorageItem.getProviderType(), "LOCAL_FILE");
    }

    public static final boolean isLocked(CloudStorageItem cloudStorageItem) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "<this>");
        // Only the exact lowercase strings "true" and "false" are read. A missing property, "TRUE"
        // or any other text gives false.
        String customProperty = cloudStorageItem.getCustomProperty("is_locked");
        if (customProperty != null) {
            Boolean parseBoolean;
            if (customProperty.equals("true")) {
                parseBoolean = Boolean.TRUE;
            } else if (customProperty.equals("false")) {
                parseBoolean = Boolean.FALSE;
            } else {
                parseBoolean = null;
            }
            if (parseBoolean != null) {
                return parseBoolean.booleanValue();
            }
        }
        return false;
    }

    public static final boolean isNewItem(CloudStorageItem cloudStorageItem) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "<this>");
        return Intrinsics.areEqual(cloudStorageItem.getRemoteId(), "new_item");
    }

    public static final boolean isCanceledError(int i) {
        // Each provider has its own cancel code, so a code counts as canceled if it matches any of
        // them. The AcadDM provider uses its ABORTED code for this.
        return i == BoxProvider.BoxProviderErrorCode.CANCELED.getCode() || i == DropboxProvider.DropboxProviderErrorCode.CANCELED.getCode() || i == GDriveProvider.GDriveProviderErrorCode.CANCELED.getCode() || i == OneDriveProvider.OneDriveProviderErrorCode.CANCELED.getCode() || i == AcadDMProvider.AcadDMProviderErrorCode.ABORTED.getCode();
    }

    public static final boolean isRecentFile(CloudStorageItem cloudStorageItem) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "<this>");
        return Intrinsics.areEqual(cloudStorageItem.getProviderType(), "RECENT_FILE");
    }

    public static final boolean hasNoParentFolder(CloudStorageItem cloudStorageItem, CloudStorage cloudStorage) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "<this>");
        Intrinsics.checkNotNullParameter(cloudStorage, "cloudStorage");
        try {
            // A null parent means the item sits at the top of its storage.
            return cloudStorage.getParentFolder(cloudStorageItem) == null;
        } catch (Exception e) {
            if (!(e instanceof ErrorCodeException)) throw e; // only the native layer's ErrorCodeException is handled
            Logger3.logger.logMessage(describeError(((ErrorCodeException) e).getErrorCode()));
            // On failure the item is treated as having a parent, so getDisplayName then shows the
            // item's own name.
            return false;
        }
    }

    public static final boolean isSampleItem(CloudStorageItem cloudStorageItem) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "<this>");
        try {
            // The non-short-circuit | reads both properties every time. Both comparisons are
            // case-sensitive, and a missing property never matches.
            return StringsKt.equals(cloudStorageItem.getCustomProperty("is_sample"), "1", false) | StringsKt.equals(cloudStorageItem.getCustomProperty("type"), EntryType.SAMPLES_FOLDER.getValue(), false);
        } catch (Exception e) {
            if (!(e instanceof ErrorCodeException)) throw e; // only the native layer's ErrorCodeException is handled
            Logger3.logger.logException(e);
            return false;
        }
    }

    // An item of a third-party storage: neither the app's own storage nor a sample.
    public static final boolean isExternalItem(CloudStorageItem cloudStorageItem) {
        // Only non-sample items whose provider type is not ACAD360 get this tag from getOriginTag.
        return getOriginTag(cloudStorageItem).equals("3RD_PARTY");
    }

    // An item that names the platform it was made on.
    public static final boolean isPlatformItem(CloudStorageItem cloudStorageItem) {
        // A missing property reads as "UNKNOWN", so it gives false, as does a property whose value
        // is literally "UNKNOWN".
        return !getPlatform(cloudStorageItem).equals("UNKNOWN");
    }

    public static final boolean isShareLink(CloudStorageItem cloudStorageItem) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "<this>");
        return Intrinsics.areEqual(cloudStorageItem.getProviderType(), "SHARE_LINK");
    }

    public static final boolean isSharedWithMe(CloudStorageItem cloudStorageItem) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "<this>");
        return StringsKt.equals(cloudStorageItem.getCustomProperty("provider_secondary_id"), "sharedWithMe", false);
    }

    public static final boolean isSupportedFormat(CloudStorageItem cloudStorageItem) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "<this>");
        FileTypeCompanion.Companion.getClass();
        // The value from getNormalizedName is checked against the plain file list first, then
        // against the archive list. Passing either check is enough.
        if (!FileExtensions.isSupportedExtension(getNormalizedName(cloudStorageItem))) {
            FileSourceCompanion.Companion.getClass();
            if (!ArchiveExtensions.isSupportedExtension(getNormalizedName(cloudStorageItem))) {
                return false;
            }
        }
        return true;
    }

    public static final CloudPermissions getPermissions(CloudStorageItem cloudStorageItem, CloudStorage cloudStorage) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "<this>");
        Intrinsics.checkNotNullParameter(cloudStorage, "ccfs");
        try {
            return cloudStorage.getPermissions(cloudStorageItem);
        } catch (Exception e) {
            if (!(e instanceof ErrorCodeException)) throw e; // only the native layer's ErrorCodeException is handled
            Logger3.logger.logException(e);
            // When the query fails, all nine permission flags are set to true, so callers such as
            // canModify see every action allowed.
            return new CloudPermissions(true, true, true, true, true, true, true, true, true);
        }
    }

    public static final String getProviderLabel(CloudStorageItem cloudStorageItem, AccountStore accountManager) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "<this>");
        Intrinsics.checkNotNullParameter(accountManager, "accountManager");
        // The sample check comes first, so a sample in any provider gets "Samples". OneDrive,
        // Dropbox and Box labels add the account type. Any unlisted provider type falls back to
        // the ACAD prefix.
        return isSampleItem(cloudStorageItem) ? "Samples" : Intrinsics.areEqual(cloudStorageItem.getProviderType(), "ACAD360") ? AccountCredentials.ACAD.getPrefix() : Intrinsics.areEqual(cloudStorageItem.getProviderType(), "OneDrive") ? getOneDriveAccountKey(cloudStorageItem, accountManager) : Intrinsics.areEqual(cloudStorageItem.getProviderType(), "GDrive") ? AccountCredentials.GDRIVE.getPrefix() : Intrinsics.areEqual(cloudStorageItem.getProviderType(), "AdskDrive") ? AccountCredentials.ADSK_DRIVE.getPrefix() : Intrinsics.areEqual(cloudStorageItem.getProviderType(), "Forge") ? AccountCredentials.FORGE.getPrefix() : Intrinsics.areEqual(cloudStorageItem.getProviderType(), "Dropbox") ? getDropboxAccountKey(cloudStorageItem, accountManager) : Intrinsics.areEqual(cloudStorageItem.getProviderType(), "Box") ? getBoxAccountKey(cloudStorageItem, accountManager) : AccountCredentials.ACAD.getPrefix();
    }

    public static final boolean canModify(CloudStorageItem cloudStorageItem, CloudStorage cloudStorage) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "<this>");
        Intrinsics.checkNotNullParameter(cloudStorage, "ccfs");
        CloudPermissions permissions = getPermissions(cloudStorageItem, cloudStorage);
        // Forge items are judged by rename permission; every other item is judged by upload
        // permission.
        return isForge(cloudStorageItem) ? permissions.getCanRename() : permissions.getCanUpload();
    }

    /**
     * Reads a type string from the account store's mapping data for the item's mapping name and
     * lowercases it with Locale.ROOT. A missing value becomes "", which gives PERSONAL. Example: a
     * Dropbox "dropbox_type" of "PRO" becomes "pro", which gives BUSINESS.
     */
    public static final AccountType getAccountType(CloudStorageItem cloudStorageItem, AccountStore accountStore) {
        String str = "";
        if (Intrinsics.areEqual(cloudStorageItem.getProviderType(), "OneDrive")) {
            String str2 = (String) accountStore.getMappingData(cloudStorageItem.getMappingName()).get("drive_type");
            String lowerCase = (str2 != null ? str2 : "").toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            // For OneDrive, only "business" gives BUSINESS.
            return lowerCase.equals("business") ? AccountType.BUSINESS : AccountType.PERSONAL;
        }
        if (Intrinsics.areEqual(cloudStorageItem.getProviderType(), "Dropbox")) {
            String str3 = (String) accountStore.getMappingData(cloudStorageItem.getMappingName()).get("dropbox_type");
            if (str3 != null) {
                str = str3;
            }
            String lowerCase2 = str.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
            return (lowerCase2.equals("business") || lowerCase2.equals("pro")) ? AccountType.BUSINESS : AccountType.PERSONAL;
        }
        if (!Intrinsics.areEqual(cloudStorageItem.getProviderType(), "Box")) {
            // Providers other than OneDrive, Dropbox and Box have no account type in mapping data.
            return AccountType.GENERAL_TYPE;
        }
        String str4 = (String) accountStore.getMappingData(cloudStorageItem.getMappingName()).get("box_type");
        if (str4 != null) {
            str = str4;
        }
        String lowerCase3 = str.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase3, "this as java.lang.String).toLowerCase(locale)");
        // For Box, only "enterprise" gives BUSINESS.
        return lowerCase3.equals("enterprise") ? AccountType.BUSINESS : AccountType.PERSONAL;
    }

    public static final String getBoxAccountKey(CloudStorageItem cloudStorageItem, AccountStore accountManager) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "<this>");
        Intrinsics.checkNotNullParameter(accountManager, "accountManager");
        // The key is the Box prefix followed directly by the account type name, with no separator.
        return AccountCredentials.BOX.getPrefix().concat(getAccountType(cloudStorageItem, accountManager).getTypeName());
    }

    public static final String getDisplayName(CloudStorageItem cloudStorageItem, CloudStorage cloudStorage) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "<this>");
        Intrinsics.checkNotNullParameter(cloudStorage, "ccfs");
        // A top-level item, or one whose parent lookup failed, is shown by its provider's prefix
        // instead of its own name.
        return hasNoParentFolder(cloudStorageItem, cloudStorage) ? ProviderTypes.fromProviderType(cloudStorageItem.getProviderType()).getPrefix() : cloudStorageItem.getName();
    }

    public static final String getDropboxAccountKey(CloudStorageItem cloudStorageItem, AccountStore accountManager) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "<this>");
        Intrinsics.checkNotNullParameter(accountManager, "accountManager");
        return AccountCredentials.DROPBBOX.getPrefix().concat(getAccountType(cloudStorageItem, accountManager).getTypeName());
    }

    public static final String getNormalizedName(CloudStorageItem cloudStorageItem) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "<this>");
        // Despite the method name, this returns FileUtils.extensionOf applied to the item's name.
        // Callers here compare the result to extensions such as "DWG".
        return FileUtils.extensionOf(cloudStorageItem.getName());
    }

    public static final String getOriginTag(CloudStorageItem cloudStorageItem) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "<this>");
        // Checks run in order: sample first, then ACAD360, then everything else.
        if (isSampleItem(cloudStorageItem)) {
            return "SAMPLE";
        }
        if (Intrinsics.areEqual(cloudStorageItem.getProviderType(), "ACAD360")) {
            String customProperty = cloudStorageItem.getCustomProperty("file_origin");
            // A missing or blank "file_origin" property defaults to "CREATED_IN_ACAD360".
            return (customProperty != null && !StringsKt.isBlank(customProperty)) ? customProperty : "CREATED_IN_ACAD360";
        }
        return "3RD_PARTY";
    }

    public static final String getVersionId(CloudStorageVersion cloudStorageVersion) {
        Intrinsics.checkNotNullParameter(cloudStorageVersion, "<this>");
        try {
            String customProperty = cloudStorageVersion.getCustomProperty("id");
            if (customProperty == null) {
                // A missing id becomes "", so callers never receive null.
                customProperty = "";
            }
            return customProperty;
        } catch (Exception e) {
            if (!(e instanceof ErrorCodeException)) throw e; // only the native layer's ErrorCodeException is handled
            // The error is wrapped in IllegalStateException before logging, and "" is returned.
            Logger3.logger.logException(new IllegalStateException(e));
            return "";
        }
    }

    public static final int getFileTypeCode(CloudStorageItem cloudStorageItem) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "<this>");
        // Folders use the fixed key "Folder" instead of their extension.
        return FileUtils.iconResId(cloudStorageItem.isFolder() ? "Folder" : getNormalizedName(cloudStorageItem));
    }

    public static final int getInternalCode(ErrorCode errorCode) {
        Intrinsics.checkNotNullParameter(errorCode, "<this>");
        String str = (String) errorCode.getData().get("InternalCode");
        if (str != null) {
            // Integer.parseInt throws NumberFormatException on non-numeric text; this also affects
            // describeError, which calls this method.
            return Integer.parseInt(str);
        }
        // A missing "InternalCode" entry reads as 0.
        return 0;
    }

    public static final String getInternalLabel(CloudStorageItem cloudStorageItem, AccountStore accountManager) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "<this>");
        Intrinsics.checkNotNullParameter(accountManager, "accountManager");
        StringBuilder sb = new StringBuilder("Internal: ");
        // Uses the same provider chain as getProviderLabel, except that samples read "Samples
        // Folder", and the result is prefixed with "Internal: ".
        sb.append(isSampleItem(cloudStorageItem) ? "Samples Folder" : Intrinsics.areEqual(cloudStorageItem.getProviderType(), "ACAD360") ? AccountCredentials.ACAD.getPrefix() : Intrinsics.areEqual(cloudStorageItem.getProviderType(), "OneDrive") ? getOneDriveAccountKey(cloudStorageItem, accountManager) : Intrinsics.areEqual(cloudStorageItem.getProviderType(), "GDrive") ? AccountCredentials.GDRIVE.getPrefix() : Intrinsics.areEqual(cloudStorageItem.getProviderType(), "AdskDrive") ? AccountCredentials.ADSK_DRIVE.getPrefix() : Intrinsics.areEqual(cloudStorageItem.getProviderType(), "Forge") ? AccountCredentials.FORGE.getPrefix() : Intrinsics.areEqual(cloudStorageItem.getProviderType(), "Dropbox") ? getDropboxAccountKey(cloudStorageItem, accountManager) : Intrinsics.areEqual(cloudStorageItem.getProviderType(), "Box") ? getBoxAccountKey(cloudStorageItem, accountManager) : AccountCredentials.ACAD.getPrefix());
        return sb.toString();
    }

    public static final String getInternalMessage(ErrorCode errorCode) {
        Intrinsics.checkNotNullParameter(errorCode, "<this>");
        String str = (String) errorCode.getData().get("InternalMessage");
        return str == null ? "" : str;
    }

    public static final String getLatestOfflineVersionId(CloudStorageItem cloudStorageItem, CloudStorage cloudStorage) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "<this>");
        Intrinsics.checkNotNullParameter(cloudStorage, "ccfs");
        try {
            CloudStorageVersion latestOfflineVersion = cloudStorage.getLatestOfflineVersion(cloudStorageItem);
            if (latestOfflineVersion != null) {
                // Returns null either when no offline version exists or when the version has no
                // "id" property.
                return latestOfflineVersion.getCustomProperty("id");
            }
            return null;
        } catch (Exception e) {
            if (!(e instanceof ErrorCodeException)) throw e; // only the native layer's ErrorCodeException is handled
            Logger3.logger.logException(e);
            return null;
        }
    }

    public static final CloudItemLockInfo getLockInfo(CloudStorageItem cloudStorageItem) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "<this>");
        // Unlocked items have no lock info at all, which is different from a locked item whose
        // fields are all null.
        if (!isLocked(cloudStorageItem)) {
            return null;
        }
        String customProperty = cloudStorageItem.getCustomProperty("locked_by_id");
        // Empty strings become null, so matchesLockedById and equals treat them like missing
        // values.
        if (customProperty != null && customProperty.length() <= 0) {
            customProperty = null;
        }
        String customProperty2 = cloudStorageItem.getCustomProperty("locked_by_name");
        if (customProperty2 != null && customProperty2.length() <= 0) {
            customProperty2 = null;
        }
        String customProperty3 = cloudStorageItem.getCustomProperty("locked_date");
        Date date = null;
        if (customProperty3 != null) {
            Long lockedSeconds = StringsKt.toLongOrNull(customProperty3);
            // Non-numeric text leaves the date null.
            if (lockedSeconds != null) {
                // The lock date is stored in seconds.
                date = new Date(lockedSeconds.longValue() * 1000);
            }
        }
        return new CloudItemLockInfo(customProperty, customProperty2, date);
    }

    public static final String describeError(ErrorCode errorCode) {
        Intrinsics.checkNotNullParameter(errorCode, "<this>");
        // Builds one line of the form "CCFS error - Category: c, Message: m, InternalMessage: i,
        // InternalCode: n". A missing category or internal message prints as empty, and a missing
        // code prints as 0.
        StringBuilder sb = new StringBuilder("CCFS error - Category: ");
        String str = (String) errorCode.getData().get("Category");
        if (str == null) {
            str = "";
        }
        sb.append(str);
        sb.append(", Message: ");
        sb.append(errorCode.getMessage());
        sb.append(", InternalMessage: ");
        sb.append(getInternalMessage(errorCode));
        sb.append(", InternalCode: ");
        sb.append(getInternalCode(errorCode));
        return sb.toString();
    }

    public static final String getRelativeModifiedTime(CloudStorageItem cloudStorageItem) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "<this>");
        // 86400000 ms is one day, so the text is given in whole days instead of minutes or hours.
        return DateUtils.getRelativeTimeSpanString(cloudStorageItem.getLastModified(), System.currentTimeMillis(), 86400000L).toString();
    }

    public static final String getOneDriveAccountKey(CloudStorageItem cloudStorageItem, AccountStore accountManager) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "<this>");
        Intrinsics.checkNotNullParameter(accountManager, "accountManager");
        // The key is the OneDrive prefix followed directly by the account type name.
        return AccountCredentials.ONEDRIVE.getPrefix().concat(getAccountType(cloudStorageItem, accountManager).getTypeName());
    }

    public static final String getPlatform(CloudStorageItem cloudStorageItem) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "<this>");
        String customProperty = cloudStorageItem.getCustomProperty("platform");
        return customProperty == null ? "UNKNOWN" : customProperty;
    }

    public static final String getSourceDevice(CloudStorageItem cloudStorageItem) {
        String customProperty;
        Intrinsics.checkNotNullParameter(cloudStorageItem, "<this>");
        // Only recent-file entries report a source device; every other item, or a missing
        // property, gives "".
        return (!isRecentFile(cloudStorageItem) || (customProperty = cloudStorageItem.getCustomProperty("device")) == null) ? "" : customProperty;
    }

    public static final AccountCredentials getSourceProviderType(CloudStorageItem cloudStorageItem) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "<this>");
        // A recent-file entry's own provider type is "RECENT_FILE", so its real provider is read
        // from the "source_provider_type" property instead. A missing value is passed on as "".
        if (isRecentFile(cloudStorageItem)) {
            String customProperty = cloudStorageItem.getCustomProperty("source_provider_type");
            if (customProperty == null) {
                customProperty = "";
            }
            AccountCredentials.Companion.getClass();
            return ProviderTypes.fromProviderType(customProperty);
        }
        AccountCredentials.Companion.getClass();
        return ProviderTypes.fromProviderType(cloudStorageItem.getProviderType());
    }

    public static final AccountCredentials getProviderEnum(CloudStorageItem cloudStorageItem) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "<this>");
        AccountCredentials.Companion.getClass();
        return ProviderTypes.fromProviderType(cloudStorageItem.getProviderType());
    }

    public static final boolean isNotAcad360Item(CloudStorageItem cloudStorageItem) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "<this>");
        // Compares the mapping name, not the provider type used by the other ACAD360 checks.
        return !Intrinsics.areEqual(cloudStorageItem.getMappingName(), "ACAD360");
    }

    public static final boolean isDwg(CloudStorageItem cloudStorageItem) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "<this>");
        // Uppercasing with Locale.ROOT makes "dwg" and "Dwg" match too, independent of the device
        // locale.
        String upperCase = getNormalizedName(cloudStorageItem).toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
        return upperCase.equals("DWG");
    }

    public static final boolean isDwgZip(CloudStorageItem cloudStorageItem) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "<this>");
        String upperCase = getNormalizedName(cloudStorageItem).toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
        return upperCase.equals("DWGZIP");
    }

    public static final boolean isForge(CloudStorageItem cloudStorageItem) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "<this>");
        return Intrinsics.areEqual(cloudStorageItem.getProviderType(), "Forge");
    }

    public static final boolean isForgeProject(CloudStorageItem cloudStorageItem) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "<this>");
        // A Forge item counts as a project only if its "forge_type" property is exactly "PROJECT".
        return isForge(cloudStorageItem) && Intrinsics.areEqual(cloudStorageItem.getCustomProperty("forge_type"), "PROJECT");
    }

    /** The same test as isLocalFile, under the name the file actions call. */
    public static final boolean isLocal(CloudStorageItem cloudStorageItem) {
        return isLocalFile(cloudStorageItem);
    }

    /** The same test as isForge, under the name the sources list calls. */
    public static final boolean isForgeSource(CloudStorageItem cloudStorageItem) {
        return isForge(cloudStorageItem);
    }

    /** The same description as describeError, under the name the download listeners call. */
    public static final String getErrorMessage(ErrorCode errorCode) {
        return describeError(errorCode);
    }

    /** Whether the item no longer stands in its storage (the storage marks it not valid). */
    public static final boolean isMissing(CloudStorageItem cloudStorageItem) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "<this>");
        // Negates isValid.
        return !cloudStorageItem.isValid();
    }

    /** Whether the item lives in a cloud storage: neither a local file nor a recent-file entry. */
    public static final boolean isCloudItem(CloudStorageItem cloudStorageItem) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "<this>");
        // Share links and samples still count as cloud items here.
        return !isLocalFile(cloudStorageItem) && !isRecentFile(cloudStorageItem);
    }

    /**
     * Items kept on the device or shipped with the app (local files and samples) have no remote
     * copy to fall behind, so they count as synced without asking storage.
     */
    public static final boolean isAlwaysSynced(CloudStorageItem cloudStorageItem) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "<this>");
        return isLocalFile(cloudStorageItem) || isSampleItem(cloudStorageItem);
    }
}
