package com.evrinex.autocad.crosscloudfs.dropbox;

/**
 * Holds no members; DropboxProviderErrorCode exposes one instance as its Companion.
 */
public final class DropboxProviderErrorCodeCompanion {
}
