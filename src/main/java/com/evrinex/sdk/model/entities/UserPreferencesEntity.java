/*
 * Holds four colour preferences as strings: cursor, block editor background, model background and
 * layout background.
 */
package com.evrinex.sdk.model.entities;

import java.io.Serializable;

public class UserPreferencesEntity implements Serializable {
    public String cursorColor;
    public String blockEditorBGColor;
    public String modelBGColor;
    public String layoutBGColor;
}
