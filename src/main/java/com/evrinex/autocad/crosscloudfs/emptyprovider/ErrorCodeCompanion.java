/*
 * A class with no members; an instance of it is held in EmptyProvider.ErrorCode.Companion.
 */
package com.evrinex.autocad.crosscloudfs.emptyprovider;

public final class ErrorCodeCompanion {
}
