package app.recents

import app.drawing.DrawingFileLockManager

/**
 * Reloads the storage roots after a file of the lock manager changed; the storage's commit
 * listeners then bring the recent-items list up to date.
 */
suspend fun DrawingFileLockManager.refreshRecentItems() {
    fileRepository.dataSource.scopedQueryAllItems()
}
