package app.cloud.ui

/**
 * Work that waits for the all-files access permission; the sources screen runs it once the
 * permission is granted and drops it when refused.
 */
fun interface PendingRequest {
    suspend fun fetchAdditionalAcadRequest()
}
