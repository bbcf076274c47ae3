/*
 * A checked exception that carries only a message string, handed to Exception.
 */
package com.evrinex.adp_mobile_sdk;

public final class InvalidTokenException extends Exception {
    public InvalidTokenException(String str) {
        super(str);
    }
}
