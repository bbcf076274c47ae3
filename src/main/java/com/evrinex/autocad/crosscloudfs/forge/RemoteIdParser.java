/*
 * Converts between remote id strings and ForgeProvider.RemoteId values by splitting on ";" and
 * keeping at most three parts.
 */
package com.evrinex.autocad.crosscloudfs.forge;

import java.util.List;
import kotlin.text.StringsKt;

public final class RemoteIdParser {
    // A remote id has the form "hid;pid;iid"; missing parts stay null.
    public static ForgeProvider.RemoteId parseRemoteId(String str) {
        // Examples: "h;p;i" gives ("h","p","i"), "h;p" leaves the third part null, "a;;b" gives an
        // empty middle part rather than null, and any parts after the third are dropped.
        List parts = StringsKt.split(str, new String[]{";"}, false, 0);
        String[] ids = new String[3];
        if (parts.isEmpty()) {
            return new ForgeProvider.RemoteId(str, null, null);
        }
        int size = parts.size();
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                ids[i] = (String) parts.get(i);
            } else if (i == 1) {
                ids[i] = (String) parts.get(i);
            } else if (i == 2) {
                ids[i] = (String) parts.get(i);
            }
        }
        return new ForgeProvider.RemoteId(ids[0], ids[1], ids[2]);
    }

    public static ForgeProvider.RemoteId createRemoteId(String str, String str2, String str3) {
        return new ForgeProvider.RemoteId(str, str2, str3);
    }
}
