/*
 * Declares a marker interface with no members.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive;

public interface DriveTag {
}
