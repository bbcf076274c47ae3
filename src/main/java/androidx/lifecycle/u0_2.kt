package androidx.lifecycle

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.forge.ForgeClient
import com.evrinex.autocad.crosscloudfs.forge.ForgeProvider
import com.evrinex.autocad.crosscloudfs.forge.PathResolveCallback
import com.evrinex.autocad.crosscloudfs.forge.ProjectPathCallback
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The app's merged coroutine block under its short name; [kind] picks the case. Case 3 is the last
 * step of an item's server path: with the hub's name known, it asks for the project's name
 * (hubStep holds the hub id in name and the project id in context) and answers
 * "/hub/project" followed by the path inside the project.
 */
class u0_2(
    private val provider: ForgeProvider,
    private val client: ForgeClient,
    private val hubStep: PathResolveCallback,
    private val callback: Callback1<*>,
    private val hubName: String,
    private val pathInProject: String,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        provider.getProjectName(client, hubStep.name, hubStep.context as String, ProjectPathCallback(callback, hubName, pathInProject) as Callback1<String>)
    }
}
