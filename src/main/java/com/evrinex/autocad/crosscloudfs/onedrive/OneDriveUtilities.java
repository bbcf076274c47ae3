/*
 * An empty final class with no fields or methods.
 */
package com.evrinex.autocad.crosscloudfs.onedrive;

public final class OneDriveUtilities {
}
