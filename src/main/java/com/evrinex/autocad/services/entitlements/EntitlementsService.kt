/*
 * Wraps entitlement HTTP calls, and the api field is the only state the methods share. Each public
 * method runs its API call inside safeCall and turns any escaping exception into a typed
 * AcadEntitlementsException; code 1 marks a call or timeout failure, and code 2 marks a purchase
 * the server reported as unsuccessful. verifyReceipt chains three steps in order: it submits the
 * receipt, then polls until the purchase with the returned polling id completes, then fetches the
 * current subscription status.
 */
package com.evrinex.autocad.services.entitlements

import com.evrinex.autocad.crosscloudfs.acaddm.services.common.AcadServicesException
import com.evrinex.autocad.services.common.safeCall
import com.evrinex.autocad.services.entitlements.AcadEntitlementsException.ActivateTrialException
import com.evrinex.autocad.services.entitlements.AcadEntitlementsException.GetTrialsException
import com.evrinex.autocad.services.entitlements.AcadEntitlementsException.PollException
import com.evrinex.autocad.services.entitlements.AcadEntitlementsException.SubscriptionStatusException
import com.evrinex.autocad.services.entitlements.AcadEntitlementsException.VerifyReceiptException
import com.evrinex.autocad.services.entitlements.internal.EntitlementsApi
import com.evrinex.autocad.services.entitlements.internal.ExtensionsKt.toInfo
import com.evrinex.autocad.services.entitlements.internal.data.SubscriptionReceiptParams
import com.evrinex.autocad.services.entitlements.internal.data.SubscriptionResultLegacy
import com.evrinex.autocad.services.entitlements.model.SubscriptionInfo
import com.evrinex.autocad.services.entitlements.model.Trials
import com.evrinex.autocad.services.entitlements.internal.data.PollResult
import com.evrinex.autocad.services.entitlements.internal.data.VerificationNotificationStatus
import com.evrinex.autocad.services.entitlements.internal.data.VerifySubscriptionResult
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import kotlinx.coroutines.delay

class EntitlementsService internal constructor(baseUrl: String, httpClient: OkHttpClient, gson: Gson) {
    // Builds the API client with the given base URL, HTTP client and Gson converter
    @JvmField
    val api: EntitlementsApi = wf.a_2().run {
        c(baseUrl)
        (e as ArrayList<Any?>).add(yu.a_2.c(gson))
        d = httpClient
        d().r(EntitlementsApi::class.java) as EntitlementsApi
    }

    @Throws(PollException::class, SubscriptionStatusException::class, VerifyReceiptException::class)
    suspend fun verifyReceipt(receiptData: String, sandboxEnv: Boolean): SubscriptionInfo {
        // Parsing receiptData happens inside the try, so text that is not a JSON object fails the
        // same way as a network error. A result of the wrong type fails the cast and is also
        // reported as VerifyReceiptException(1).
        val verificationNotification = try {
            safeCall {
                api.verifySubscriptionReceipt(sandboxEnv, SubscriptionReceiptParams(JsonParser.parseString(receiptData).asJsonObject))
            } as VerifySubscriptionResult
        } catch (e: Exception) {
            throw VerifyReceiptException(1, e)
        }

        with(verificationNotification) {
            // The returned result is discarded, and only success matters here; a PollException
            // passes through unwrapped.
            pollPurchase(pollingId)
        }

        // Status is read only after polling has confirmed the purchase.
        return getSubscriptionStatus()
    }

    @Throws(SubscriptionStatusException::class)
    suspend fun getSubscriptionStatus(): SubscriptionInfo = try {
        safeCall {
            toInfo(api.subscriptionInfo())
        }

    } catch (e: Exception) {
        throw SubscriptionStatusException(1, e)
    }

    @Throws(GetTrialsException::class)
    suspend fun getTrials(): Trials = try {
        safeCall {
            api.trials()
        }
    } catch (e: Exception) {
        throw GetTrialsException(1, e)
    }

    @Throws(ActivateTrialException::class)
    suspend fun activateTrial(trialCode: String): SubscriptionInfo = try {
        safeCall { toInfo(api.activateTrial(trialCode)) }
    } catch (e: Exception) {
        throw ActivateTrialException(1, e)
    }

    // Polls every 2 seconds until a completed purchase for the polling id arrives or 60 seconds pass
    @Throws(PollException::class)
    suspend fun pollPurchase(accountPollingId: String): SubscriptionResultLegacy {
        // Elapsed time is compared in whole seconds, so a round that begins at 59,999 ms still
        // runs. Because each request adds time to the 2 s delay, there are at most about 30
        // rounds.
        val startTime = System.currentTimeMillis()
        // Starts at 0 and is then replaced by the value from each response, which is sent back on
        // the next request.
        var lastNotificationId = 0L
        while ((System.currentTimeMillis() - startTime) / 1000 < 60L) {
            // The delay comes before each request, so the first poll happens about 2 s after the
            // call.
            delay(2000L)

            val purchasePollResult = try {
                safeCall { api.poll(listOf("PURCHASECOMPLETE"), lastNotificationId) } as PollResult
            } catch (e: Exception) {
                throw PollException(1, e, null)
            }

            with(purchasePollResult) {
                lastNotificationId = this.lastNotificationId
                // A null notification list means this round found nothing.
                notifications?.forEach { notification ->
                    with(notification) {
                        // Notifications of any other type, or with a different polling id, are
                        // skipped.
                        if (type == "PURCHASECOMPLETE" && pollingId == accountPollingId) {
                            // An unrecognised code maps to null and takes the failure branch.
                            when (VerificationNotificationStatus.values().firstOrNull { it.value == code }) {
                                // A success that carries no subscriptionResultLegacy still counts
                                // as a failure.
                                VerificationNotificationStatus.SUCCESS -> return subscriptionResultLegacy
                                    ?: throw PollException(2, null, description)
                                else -> {
                                    throw PollException(2, null, description)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when 60 s pass without a matching notification.
        throw PollException(1, AcadServicesException.TimeoutException(null, null), null)
    }

    companion object
}
