package com.evrinex.autocad.crosscloudfs.acaddm.services.dm

import androidx.annotation.Keep

/**
 * Defines the sealed error hierarchy for the data-management operations, with one subclass per
 * operation, so the type alone tells a caller which listing, folder, file, version, poll or
 * transfer step failed. Each subclass forwards its cause to the base class, so the underlying
 * error stays reachable through cause. Since the base is sealed, a when can handle all nineteen
 * subclasses with no else branch.
 */
@Keep
sealed class AcadDMException(message: String? = null, cause: Throwable? = null) :
    Exception(message, cause) {
    /**
     * Internal and external listings fail with different types, so a caller can handle them
     * separately.
     */
    class ListException(message: String? = null, cause: Throwable? = null) :
        AcadDMException(cause = cause)

    class ListExternalException(message: String? = null, cause: Throwable? = null) :
        AcadDMException(cause = cause)

    /**
     * Folder and file actions each get their own type even where the operation matches, as with
     * delete and rename, so a handler can tell what kind of item was involved.
     */
    class CreateFolderException(message: String? = null, cause: Throwable? = null) :
        AcadDMException(cause = cause)

    class DeleteFileException(message: String? = null, cause: Throwable? = null) :
        AcadDMException(cause = cause)

    class DeleteFolderException(message: String? = null, cause: Throwable? = null) :
        AcadDMException(cause = cause)

    class CopyFileException(message: String? = null, cause: Throwable? = null) :
        AcadDMException(cause = cause)

    class MoveFileException(message: String? = null, cause: Throwable? = null) :
        AcadDMException(cause = cause)

    class RenameFileException(message: String? = null, cause: Throwable? = null) :
        AcadDMException(cause = cause)

    class RenameFolderException(message: String? = null, cause: Throwable? = null) :
        AcadDMException(cause = cause)

    class GetFileException(message: String? = null, cause: Throwable? = null) :
        AcadDMException(cause = cause)

    class GetFolderException(message: String? = null, cause: Throwable? = null) :
        AcadDMException(cause = cause)

    /**
     * A failed lookup of a specific version and a failed lookup of the latest version raise
     * different types.
     */
    class GetVersionException(message: String? = null, cause: Throwable? = null) :
        AcadDMException(cause = cause)

    class LatestVersionException(message: String? = null, cause: Throwable? = null) :
        AcadDMException(cause = cause)

    class PollException(message: String? = null, cause: Throwable? = null) :
        AcadDMException(cause = cause)

    /**
     * Downloads fail at either the prepare stage or the raw byte stage, and uploads have a third,
     * finishing stage, so the type shows which stage stopped the transfer.
     */
    class PrepareDownloadException(message: String? = null, cause: Throwable? = null) :
        AcadDMException(cause = cause)

    class RawDownloadException(message: String? = null, cause: Throwable? = null) :
        AcadDMException(cause = cause)

    class PrepareUploadException(message: String? = null, cause: Throwable? = null) :
        AcadDMException(cause = cause)

    class RawUploadException(message: String? = null, cause: Throwable? = null) :
        AcadDMException(cause = cause)

    class FinishUploadException(message: String? = null, cause: Throwable? = null) :
        AcadDMException(cause = cause)
}
