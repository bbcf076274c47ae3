package com.evrinex.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import common.util.DeviceUtils;

import com.evrinex.sdk.model.entities.BaseEntity;
import com.evrinex.sdk.model.entities.FileEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers shared by the SDK's entities.
 */
public final class AppDatabaseConfig {
    private AppDatabaseConfig() {
    }

    /**
     * Joins the non-empty names with a space; when both are empty, returns the fallback.
     */
    public static String joinNames(String firstName, String lastName, String fallback) {
        StringBuilder builder = new StringBuilder();
        if (firstName != null && !firstName.isEmpty()) {
            builder.append(firstName);
        }
        if (lastName != null && !lastName.isEmpty()) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(lastName);
        }
        return builder.length() > 0 ? builder.toString() : fallback;
    }

    /**
     * The database version: the app's version code, so each new app version builds the cached
     * tables afresh. 1 when the package can't be read.
     */
    public static int getDatabaseVersion(Context context) {
        try {
            return Math.max(1, (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode());
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    /** Whether the device has a connected network. */
    public static boolean isOnline(Context context) {
        return AppUtils.isNetworkAvailable(context);
    }

    /** Whether the device has a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        return isOnline(context);
    }

    /** The name the content's provider shows for the uri, else the last segment of its path. */
    public static String getFileName(Context context, Uri uri) {
        return DeviceUtils.getFileName(context, uri);
    }

    /** Whether the server can be reached: the device has a connected network. */
    public static boolean isServerReachable(Context context) {
        return isOnline(context);
    }

    /** The drawings that the local database holds for the signed-in user. */
    public static List<FileEntity> getUserFiles(Context context) {
        List<FileEntity> files = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(FileEntity.CONTENT_URI, null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                files.add(BaseEntity.createFromCursor(FileEntity.class, cursor));
            }
            cursor.close();
        }
        return files;
    }

    /**
     * The path of a file that another app hands over: a file address's path, else the name that
     * the content's provider shows for it (or the address's last segment).
     */
    public static String resolveFilePath(Context context, Uri uri) {
        return "file".equals(uri.getScheme()) ? uri.getPath() : DeviceUtils.getFileName(context, uri);
    }
}
