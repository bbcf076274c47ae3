/*
 * Empty holder class; the error-code enum exposes one instance as its Companion field.
 */
package com.evrinex.autocad.crosscloudfs.recentfile;

@SuppressWarnings("ALL")
public final class RecentFileProviderErrorCodeCompanion {
}
