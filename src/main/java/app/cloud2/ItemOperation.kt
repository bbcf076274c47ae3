package app.cloud2

/**
 * The storage calls that [ItemOperationCoroutine] runs on one item, in the order of its codes
 * (CloudStorageManager passes 2 for the item's server path and 4 for a folder listing).
 */
enum class ItemOperation {
    DELETE,
    LATEST_VERSION,
    ITEM_PATH,
    LATEST_VERSION2,
    FOLDER,
    VERSIONS,
    LOCK,
    UNLOCK,
    RENAME
}
