/*
 * Empty final class; LocalFileProvider keeps its one shared instance as Companion.
 */
package com.evrinex.autocad.crosscloudfs.localfile;

public final class LocalFileProviderCompanion {
}
