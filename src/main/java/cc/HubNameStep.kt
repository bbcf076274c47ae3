package cc

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.forge.ForgeClient
import com.evrinex.autocad.crosscloudfs.forge.ForgeProvider
import com.evrinex.autocad.crosscloudfs.forge.PathResolveCallback
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The app's merged coroutine block; [kind] picks the case. Case 8 is the
 * second step of an item's server path: with the path inside its project known, it asks for the
 * name of the item's hub (hubStep.name holds the hub id) and hands the path on to the next step.
 */
class HubNameStep(
    private val provider: ForgeProvider,
    private val client: ForgeClient,
    private val hubStep: PathResolveCallback,
    private val callback: Callback1<*>,
    private val pathInProject: String,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        provider.getHubName(client, hubStep.name, PathResolveCallback(provider, client, hubStep, callback, pathInProject) as Callback1<String>)
    }
}
