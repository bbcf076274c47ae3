/*
 * Builds a table once, at class load, that maps AccountCredentials positions to switch case
 * numbers 1 to 7.
 */
package app.cloud.ui;

import app.cloud2.AccountCredentials;

/**
 * Ordinal lookup table used by switches over {@link AccountCredentials}.
 */
public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$app$cloud2$AccountCredentials;

    static {
        // Indexes are literal positions, not ordinal() calls: position 1 gets case 1, 7 gets 2, 4
        // gets 3, 6 gets 4, 5 gets 5, 3 gets 6 and 2 gets 7, and position 0 stays 0. The enum
        // needs at least eight constants, because index 7 would otherwise throw
        // ArrayIndexOutOfBoundsException, which these catch blocks do not handle.
        int[] map = new int[AccountCredentials.values().length];
        try {
            AccountCredentials.Companion companion = AccountCredentials.Companion;
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AccountCredentials.Companion companion = AccountCredentials.Companion;
            map[7] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            AccountCredentials.Companion companion = AccountCredentials.Companion;
            map[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            AccountCredentials.Companion companion = AccountCredentials.Companion;
            map[6] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            AccountCredentials.Companion companion = AccountCredentials.Companion;
            map[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            AccountCredentials.Companion companion = AccountCredentials.Companion;
            map[3] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            AccountCredentials.Companion companion = AccountCredentials.Companion;
            map[2] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$cloud2$AccountCredentials = map;
    }
}
