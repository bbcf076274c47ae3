/*
 * Loads a FileContext and stores it in the resolver's fileContexts under key. It then resumes the
 * continuation with a Success holding the work version, or with a Failure when there is none.
 */
package app.xrefs

import com.evrinex.autocad.crosscloudfs.core.FileContext
import app.result.Result.Failure as OperationFailure
import app.result.Result.Success as OperationSuccess
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

object XrefOpenAction {
    operator fun invoke(
        fileContext: FileContext,
        xrefOpenRepository: XrefResolver,
        key: String,
        continuation: Continuation<Any>
    ) {
        fileContext.load()
        xrefOpenRepository.fileContexts[key] = fileContext
        val cloudVersion = fileContext.getWorkVersion()
        if (cloudVersion != null) {
            // The context's local path replaces the version's localPath. When getLocalPath returns
            // null, the cloud version's own value is kept.
            val localVersion =
                cloudVersion.copy(
                    localPath =
                        fileContext.getLocalPath() ?: cloudVersion.localPath
                )
            continuation.resume(OperationSuccess(localVersion))
        } else {
            continuation.resume(OperationFailure<Nothing>("Invalid work version"))
        }
    }
}
