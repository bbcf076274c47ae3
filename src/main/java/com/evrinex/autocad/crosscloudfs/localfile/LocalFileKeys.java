/*
 * Holds only one shared INSTANCE; the private constructor blocks any other instances.
 */
package com.evrinex.autocad.crosscloudfs.localfile;

import androidx.annotation.Keep;

@Keep
public final class LocalFileKeys {
    public static final LocalFileKeys INSTANCE = new LocalFileKeys();

    private LocalFileKeys() {
    }
}
