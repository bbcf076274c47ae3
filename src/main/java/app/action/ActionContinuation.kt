package app.action

import app.cad.command.XrefEntry
import app.canvas.ServiceRegistry
import app.pricing.PricingViewModel
import app.pricing.TrialParcelable
import app.result.Result.Failure
import app.result.Result.Success
import app.xrefs.ResolveXrefsTask
import app.xrefs.XrefViewModel
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.recentfile.RecentFileProvider
import com.evrinex.autocad.services.AcadServices
import com.evrinex.autocadws.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Lists the account's recent files as folder items. A failed service call reports the provider's
 * error through the callback instead.
 */
private suspend fun listRecentFiles(services: AcadServices, callback: Callback1<Array<Item>>, provider: RecentFileProvider) {
    val items = try {
        services.storage.getRecentFiles(null).recentFiles.map { provider.getItemFrom(it) }
    } catch (e: Exception) {
        callback.onError(provider.getError(e))
        return
    }
    callback.onSuccess(items.toTypedArray())
}

/**
 * Activates the trial the page was offered. Loading shows while the call runs; success updates the
 * account and a failure reports the general error.
 */
private suspend fun activateTrial(viewModel: PricingViewModel) {
    val trial = viewModel.trialEligibility as? TrialParcelable ?: return
    viewModel.loading.m(true)
    val result = viewModel.accountRepository.fetchSubscription(trial.trialId)
    viewModel.loading.m(false)
    when (result) {
        is Success -> viewModel.handleTrialSuccess(result.value)
        is Failure -> viewModel.onActivateTrialFailed(R.string.AD_GeneralError, result.error as? Throwable ?: IllegalStateException(result.error.toString()))
    }
}

/** Attaches [item], picked in the copy flow, as a new reference of the host drawing [host]. */
private suspend fun attachPickedItem(viewModel: XrefViewModel, item: CloudStorageItem, host: CloudStorageItem) {
    viewModel.resolver.resolveXref(host, viewModel.drawingLocal, item, null)
}

/**
 * Resolves the references whose state changed since the last sync, as the resolver's task does:
 * with nothing unresolved the resolver reports that there is nothing to resolve.
 */
private suspend fun resolveChanged(viewModel: XrefViewModel, registry: ServiceRegistry, entries: List<XrefEntry>) {
    val host = viewModel.selectedItem ?: return
    ResolveXrefsTask(viewModel.resolver, registry, host, ArrayList(entries), HashSet()).run()
}

/**
 * The jobs above as one coroutine block; [kind] picks the job: 2 lists recent files, 4 activates
 * the trial, 22 attaches a picked item as a reference and 23 resolves changed references.
 * [receiver] is the job's owner and [arg]/[extra] its subjects.
 */
class ActionContinuation(
    private val receiver: Any,
    private val arg: Any?,
    private val extra: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    constructor(receiver: Any, completion: Continuation<*>?, kind: Int) : this(receiver, null, null, completion, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> listRecentFiles(receiver as AcadServices, arg as Callback1<Array<Item>>, extra as RecentFileProvider)
            4 -> activateTrial(receiver as PricingViewModel)
            22 -> attachPickedItem(receiver as XrefViewModel, arg as CloudStorageItem, extra as CloudStorageItem)
            else -> resolveChanged(receiver as XrefViewModel, arg as ServiceRegistry, extra as List<XrefEntry>)
        }
    }
}
