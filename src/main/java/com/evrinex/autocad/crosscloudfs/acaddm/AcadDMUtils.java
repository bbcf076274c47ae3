/*
 * Declares an empty final class with no members.
 */
package com.evrinex.autocad.crosscloudfs.acaddm;

public final class AcadDMUtils {
}
