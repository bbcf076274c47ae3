/*
 * Default string values for AcadDM item fields (owner id and name, item type, version ids and
 * platform), held on a kept singleton.
 */
package com.evrinex.autocad.crosscloudfs.acaddm;

import androidx.annotation.Keep;

/**
 * Default values for AcadDM items.
 */
@Keep
public final class AcadValues {

    public static final AcadValues INSTANCE = new AcadValues();

    public static final String DEFAULT_OWNER_ID = "0";
    public static final String DEFAULT_OWNER_NAME = "root";
    public static final String DEFAULT_ITEM_TYPE = "DRAWING";
    /**
     * Both version-id defaults share the same value.
     */
    public static final String DEFAULT_VERSION_ID = "DEFAULT_ID";
    public static final String DEFAULT_PRIMARY_VERSION_ID = "DEFAULT_ID";
    public static final String DEFAULT_PLATFORM = "UNKNOWN";

    private AcadValues() {
    }
}
