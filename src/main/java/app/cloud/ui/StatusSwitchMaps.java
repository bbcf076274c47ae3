/*
 * Builds three tables at class load, for AccountCredentials, FileSourceType and ConnectionState
 * positions; the ConnectionState table is the one stored in the field named after
 * AccountCredentials.
 */
package app.cloud.ui;

import android.os.Parcelable;

import app.cloud2.AccountCredentials;
import app.cloud2.ConnectionState;
import app.cloud2.FileSourceType;

/**
 * Ordinal lookup tables for switches; only the {@link ConnectionState} table is published.
 */
public abstract class StatusSwitchMaps {
    public static final int[] $SwitchMap$app$cloud2$AccountCredentials;

    static {
        int[] credentialsMap = new int[AccountCredentials.values().length];
        try {
            // Literal positions as in ModeSwitchMap, but with fewer entries and other case
            // numbers: position 7 gets case 1, 4 gets 2, 6 gets 3 and 5 gets 4.
            credentialsMap[7] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AccountCredentials.Companion companion = AccountCredentials.Companion;
            credentialsMap[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            AccountCredentials.Companion companion = AccountCredentials.Companion;
            credentialsMap[6] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            AccountCredentials.Companion companion = AccountCredentials.Companion;
            credentialsMap[5] = 4;
        } catch (NoSuchFieldError e) {}
        // Position 2 gets case 1, 0 gets 2 and 1 gets 3.
        int[] kindMap = new int[FileSourceType.values().length];
        try {
            kindMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<FileSourceType> creator = FileSourceType.CREATOR;
            kindMap[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<FileSourceType> creator = FileSourceType.CREATOR;
            kindMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        // Position 0 gets case 1, 2 gets 2 and 1 gets 3; a switch through the published field sees
        // any other position as 0.
        int[] stateMap = new int[ConnectionState.values().length];
        try {
            stateMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Reading CONNECTED does not change the index written, which is still the literal
            // rather than that constant's ordinal.
            ConnectionState state = ConnectionState.CONNECTED;
            stateMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectionState state = ConnectionState.CONNECTED;
            stateMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$cloud2$AccountCredentials = stateMap;
    }
}
