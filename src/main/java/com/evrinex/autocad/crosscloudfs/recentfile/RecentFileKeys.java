/*
 * Empty class that cannot be instantiated from outside; the static initializer creates its one
 * instance and exposes it as INSTANCE.
 */
package com.evrinex.autocad.crosscloudfs.recentfile;

import androidx.annotation.Keep;

@SuppressWarnings("ALL")
@Keep
public final class RecentFileKeys {
    public static final RecentFileKeys INSTANCE;

    private RecentFileKeys() {
    }

    static {
        RecentFileKeys instance = new RecentFileKeys();
        INSTANCE = instance;
    }
}
