/*
 * Declares an empty final class with no members, state or behavior.
 */
package com.evrinex.autocad.crosscloudfs.dropbox;

public final class DropboxPlaceholder {
}
