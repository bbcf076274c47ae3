/*
 * Empty holder class; RecentFileProvider exposes one instance as its Companion field.
 */
package com.evrinex.autocad.crosscloudfs.recentfile;

@SuppressWarnings("ALL")
public final class RecentFileProviderCompanion {
}
