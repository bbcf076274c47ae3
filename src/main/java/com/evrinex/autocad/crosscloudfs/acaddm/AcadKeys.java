/*
 * Singleton with no members; @Keep keeps it through code shrinking.
 */
package com.evrinex.autocad.crosscloudfs.acaddm;

import androidx.annotation.Keep;

@Keep
public final class AcadKeys {

    public static final AcadKeys INSTANCE = new AcadKeys();

    private AcadKeys() {
    }
}
