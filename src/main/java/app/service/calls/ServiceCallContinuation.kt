/*
 * Thin suspend wrappers that forward to service clients, plus two flow helpers. The two poll
 * functions each read the current value of a Ref.LongRef and poll for one named event string.
 * sendPending passes the value held in an ObjectRef to a, turning the b_2.b marker into null
 * first, and then clears the ref. startSubscriptionFlow runs the provider in a child
 * coroutineScope, so it returns only after every coroutine that the provider launches has
 * finished.
 */
package app.service.calls

import app.main.SettingsManager
import com.evrinex.autocad.services.dm.DataManagementClient
import com.evrinex.autocad.services.entitlements.EntitlementsService
import com.evrinex.autocad.services.entitlements.internal.ExtensionsKt
import com.evrinex.autocad.services.identity.IdentityClient
import com.evrinex.autocad.services.settings.model.UserSettings
import com.evrinex.autocad.services.shareLinks.ShareLinksClient
import app.engine.query.h_2
import fp.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

suspend fun ShareLinksClient.getShareLinks(shareId: String) = api.shareLinks(shareId)


/**
 * Emits the pending value, mapping the null marker back to null, then clears it.
 */
suspend fun h_2.sendPending(params: Ref.ObjectRef<Any?>) {
    val c = params.element
    val msg = if (c === b_2.b) null else c
    a(msg)
    // The ref is cleared only after a returns, so if a throws, the value is still in place.
    params.element= null
}

suspend fun <R> FlowCollector<R>.startSubscriptionFlow(provider: suspend CoroutineScope.(FlowCollector<R>) -> Unit) {
    coroutineScope { provider(this, this@startSubscriptionFlow) }
}

suspend fun SettingsManager.saveSettings(settings: UserSettings) {
    update(settings)
}

suspend fun DataManagementClient.pollDownloadComplete(flag: Ref.LongRef) =
    api.poll(listOf("DOWNLOADWITHURLCOMPLETE"), flag.element)

suspend fun EntitlementsService.activateTrial(productId: String) =
    ExtensionsKt.toInfo(api.activateTrial(productId))

suspend fun EntitlementsService.pollPurchase(flag: Ref.LongRef) =
    api.poll(listOf("PURCHASECOMPLETE"), flag.element)

suspend fun IdentityClient.getAccount(id:String) = api.getAccount(id)
