/*
 * Stateless singleton with no members beyond INSTANCE, published as ForgeJsonAPI.Companion.
 */
package com.evrinex.autocad.crosscloudfs.forge;

public final class ForgeJsonAPICompanion {
    public static final ForgeJsonAPICompanion INSTANCE = new ForgeJsonAPICompanion();
}
