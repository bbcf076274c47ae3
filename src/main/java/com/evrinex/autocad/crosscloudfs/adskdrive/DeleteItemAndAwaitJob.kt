/*
 * Deletes one Drive item and waits on the job the delete starts, polling that job with a fixed
 * delay until it reports success or failure, or the polls run out.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive

import com.evrinex.autocad.crosscloudfs.adskdrive.internal.JobDetails
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.JobDetailsStatus
import kotlinx.coroutines.delay

suspend fun deleteItemAndAwaitJob(
    driveClient: DriveClient,
    projectId: String,
    itemId: String,
    maxDelaySeconds: Long
) {
    val deleteJobResponse = driveClient.driveApi.deleteItems(projectId, arrayOf(itemId))
    // Only the first job in the response is tracked; an empty response throws
    // InvalidResponseException.
    val jobId = deleteJobResponse.data.firstOrNull()?.id
        ?: throw AutodeskDriveException.InvalidResponseException(null, null)

    delay(2000)
    // Poll the delete job up to 21 times before giving up.
    for (i in 0..20) {
        val jobInfo =
            driveClient.driveApi.getJobInfo(projectId, arrayOf(jobId)).data.firstOrNull()?.attributes
                ?.let {
                    it as JobDetails
                } ?: throw AutodeskDriveException.InvalidResponseException(null, null)

        when (jobInfo.status ?: throw AutodeskDriveException.InvalidResponseException(null, null)) {
            JobDetailsStatus.Success.value -> return
            JobDetailsStatus.Failed.value -> throw AutodeskDriveException.OperationFailedException(null, null)
            else -> {
                // Any other status waits before the next poll; with maxDelaySeconds 5 the worst
                // case is 2000 + 21 × 5000 = 107000 ms before TimeoutException.
                delay(maxDelaySeconds * 1000)
            }
        }
    }
    throw AutodeskDriveException.TimeoutException(null, null)
}
