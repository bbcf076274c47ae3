package androidx.lifecycle

import app.analytics.FileNameValidator
import app.analytics.ValidationResult
import app.filebrowser.ItemActionViewModel
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.forge.ForgeClient
import com.evrinex.autocad.crosscloudfs.forge.ForgeProvider
import com.evrinex.autocad.crosscloudfs.forge.PathResolveCallback
import com.evrinex.autocad.crosscloudfs.forge.ProjectPathCallback
import com.evrinex.autocadws.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The app's merged coroutine block; [kind] picks the case. Case 3 is the last
 * step of an item's server path: with the hub's name known, it asks for the project's name
 * (hubStep holds the hub id in name and the project id in context) and answers
 * "/hub/project" followed by the path inside the project. The form without a kind checks a new
 * file's name as it is typed.
 */
class ItemJob private constructor(private val job: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    constructor(
        provider: ForgeProvider,
        client: ForgeClient,
        hubStep: PathResolveCallback,
        callback: Callback1<*>,
        hubName: String,
        pathInProject: String,
        continuation: Continuation<*>?,
        kind: Int,
    ) : this({
        provider.getProjectName(client, hubStep.name, hubStep.context as String, ProjectPathCallback(callback, hubName, pathInProject) as Callback1<String>)
    })

    /**
     * The name with its extension is checked against the rules of the folder's provider; [onResult]
     * gets the message of the first rule it breaks, or null for a valid name.
     */
    constructor(
        name: String,
        folder: CloudStorageItem,
        viewModel: ItemActionViewModel,
        extensionSuffix: String,
        onResult: (String?) -> Unit,
        continuation: Continuation<*>?,
    ) : this({
        val message = when (FileNameValidator.validate(name + extensionSuffix, folder.providerType)) {
            ValidationResult.ERROR_TOO_LONG -> R.string.error_filename_too_long
            ValidationResult.ERROR_CONTAIN_SPECIAL_CHAR -> R.string.error_filename_invalid_chars
            ValidationResult.ERROR_CONTAIN_EMOJI -> R.string.error_filename_contains_emojis
            else -> null
        }
        onResult(message?.let { viewModel.context.getString(it) })
    })

    override suspend fun invoke(scope: CoroutineScope) = job()
}
