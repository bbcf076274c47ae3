/*
 * Declares an empty class with no fields, methods or constructor of its own.
 */
package com.evrinex.autocad.crosscloudfs.sharelink;

public final class ShareLinkUtils {
}
