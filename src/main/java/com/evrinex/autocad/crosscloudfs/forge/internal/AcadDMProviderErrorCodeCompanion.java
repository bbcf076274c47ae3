package com.evrinex.autocad.crosscloudfs.forge.internal;

import androidx.annotation.Keep;

/**
 * The folder command a FolderActions body carries: a move, a rename, or hiding (delete) and
 * unhiding (restore) the folder.
 */
@Keep
public enum AcadDMProviderErrorCodeCompanion {
    MOVE,
    RENAME,
    DELETE,
    RESTORE
}
