package com.evrinex.autocadws.ui.filemanager.folder

/** A files list's adapter: [setItems] shows the given items in place of the current ones. */
interface FilesAdapter {
    fun setItems(items: List<Any>)
}
