/*
 * Holds a username, password and token as public strings.
 */
package com.evrinex.sdk.model.entities;

public class LoginEntity {

    public String username;
    public String password;
    public String token;
}
