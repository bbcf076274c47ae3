/*
 * Wraps a ForgeProvider.ForgeErrorCode in a checked exception; the message and cause are left
 * unset.
 */
package com.evrinex.autocad.crosscloudfs.forge;

public final class ForgeProviderException extends Exception {
    public final ForgeProvider.ForgeErrorCode error;

    public ForgeProviderException(ForgeProvider.ForgeErrorCode forgeErrorCode) {
        super();
        this.error = forgeErrorCode;
    }
}
