/*
 * Maps a drive type string to a OneDriveProvider.DriveType through DriveType.map, and throws
 * IllegalStateException naming the string when no entry matches.
 */
package com.evrinex.autocad.crosscloudfs.onedrive;

import kotlin.jvm.internal.Intrinsics;

public final class DriveTypeParser {
  public static OneDriveProvider.DriveType parseDriveType(String type) {
    Intrinsics.checkNotNullParameter(type, "type");
    Object obj = OneDriveProvider.DriveType.map.get(type);
    if (obj != null) {
      return (OneDriveProvider.DriveType) obj;
    }
    throw new IllegalStateException(type.concat(" is not a valid one drive type").toString());
  }
}
