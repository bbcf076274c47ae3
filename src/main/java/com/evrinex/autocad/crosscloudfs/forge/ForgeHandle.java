/*
 * Supplies the auth headers for a URL, as a name-to-value map, through a continuation.
 */
package com.evrinex.autocad.crosscloudfs.forge;

public interface ForgeHandle {
    Object fetchAuthHeader(String url, kotlin.coroutines.Continuation<? super java.util.Map<String, String>> continuation);
}
