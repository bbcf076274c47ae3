/*
 * Orders storage items by the sortKey of what t.u0 returns for each one. compareValues sorts a
 * null key before any other value.
 */
package com.evrinex.autocadws.rebuild.ui.filemanager.sources

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem

import i0.b0.t

import java.util.Comparator

class StorageItemComparator<T : CloudStorageItem> : Comparator<T> {

    override fun compare(item1: T, item2: T): Int {
        val fileItem1 = t.u0(item1)
        val fileItem2 = t.u0(item2)
        return compareValues(fileItem1.sortKey, fileItem2.sortKey)
    }
}
