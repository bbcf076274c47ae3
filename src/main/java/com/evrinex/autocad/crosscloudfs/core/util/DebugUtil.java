/*
 * Declares a native static method returning a String, plus a singleton instance, both kept by
 * @Keep.
 */
package com.evrinex.autocad.crosscloudfs.core.util;

import androidx.annotation.Keep;

@Keep
public final class DebugUtil {

    public static final DebugUtil INSTANCE = new DebugUtil();

    private DebugUtil() {
    }

    public static final native String getJNIReferencesStats();

}
