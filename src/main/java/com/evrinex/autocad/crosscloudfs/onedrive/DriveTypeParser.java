package com.evrinex.autocad.crosscloudfs.onedrive;

public final class DriveTypeParser {
  public static OneDriveProvider.DriveType parseDriveType(String type) {
    qo.k_2.f(type, "type");
    Object obj = OneDriveProvider.DriveType.map.get(type);
    if (obj != null) {
      return (OneDriveProvider.DriveType) obj;
    }
    // A type with no entry in DriveType.map throws IllegalStateException instead of returning
    // null.
    throw new IllegalStateException(type.concat(" is not a valid one drive type").toString());
  }
}
