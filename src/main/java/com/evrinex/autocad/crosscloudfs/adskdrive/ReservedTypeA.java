/*
 * Declares an empty final class with no fields or methods.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive;

public final class ReservedTypeA {
}
