package com.evrinex.autocad.crosscloudfs.dropbox;

/**
 * DropboxProvider's companion: the receiver of the entry mappings in DropboxItemMapper.
 */
public final class DropboxProviderCompanion {
}
