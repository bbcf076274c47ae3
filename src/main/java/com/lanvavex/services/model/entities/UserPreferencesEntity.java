/*
 * Holds four colour settings as plain strings, with no format check here.
 */
package com.lanvavex.services.model.entities;

import java.io.Serializable;

public class UserPreferencesEntity implements Serializable{

    public String blockEditorBGColor;
    public String layoutBGColor;
    public String cursorColor;
    public String modelBGColor;
}
