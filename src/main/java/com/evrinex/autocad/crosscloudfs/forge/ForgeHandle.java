package com.evrinex.autocad.crosscloudfs.forge;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface ForgeHandle {
}
