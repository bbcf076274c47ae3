package app.cloud2

/** The sources list row promoting Autodesk projects (shown while no Forge source is connected). */
object AutodeskProjectsItem : OfflineState() {
    override fun getSortKey(): Long = -4L

    override fun isSyncing(): Boolean = false

    override fun isCached(): Boolean = false

    override fun isFailed(): Boolean = false
}
