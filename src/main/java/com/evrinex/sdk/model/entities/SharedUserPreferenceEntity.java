/*
 * One preference, as a type string and its data string.
 */
package com.evrinex.sdk.model.entities;

import java.io.Serializable;

public class SharedUserPreferenceEntity implements Serializable {

    public String type;
    public String data;

}
