package com.evrinex.autocad.services.entitlements

import com.evrinex.autocad.services.common.AcadServicesException
import com.evrinex.autocad.services.common.safeCall
import com.evrinex.autocad.services.entitlements.AcadEntitlementsException.ActivateTrialException
import com.evrinex.autocad.services.entitlements.AcadEntitlementsException.GetTrialsException
import com.evrinex.autocad.services.entitlements.AcadEntitlementsException.PollException
import com.evrinex.autocad.services.entitlements.AcadEntitlementsException.SubscriptionStatusException
import com.evrinex.autocad.services.entitlements.AcadEntitlementsException.VerifyReceiptException
import com.evrinex.autocad.services.entitlements.internal.EntitlementsApi
import com.evrinex.autocad.services.entitlements.internal.data.PollResult
import com.evrinex.autocad.services.entitlements.internal.data.VerificationNotificationStatus
import com.evrinex.autocad.services.entitlements.internal.data.VerifySubscriptionResult
import com.google.gson.Gson
import gq.f0_2
import kotlinx.coroutines.delay

class EntitlementsService internal constructor(baseUrl: String, httpClient: f0_2, gson: Gson) {
    // Builds the API client with the given base URL, HTTP client and Gson converter
    @JvmField
    val api: EntitlementsApi = wf.a_2().run {
        c(baseUrl)
        (e as ArrayList<Any?>).add(yu.a_2.c(gson))
        d = httpClient
        d().r(EntitlementsApi::class.java) as EntitlementsApi
    }

    @Throws(PollException::class, SubscriptionStatusException::class, VerifyReceiptException::class)
    suspend fun verifyReceipt(receiptData: String, sandboxEnv: Boolean): Any? {
        // Any failure in this call, including the cast, becomes VerifyReceiptException code 1.
        val verificationNotification = try {
            safeCall {
                api.verifySubscription(receiptData, sandboxEnv)
            } as VerifySubscriptionResult
        } catch (e: Exception) {
            throw VerifyReceiptException(1, e)
        }

        with(verificationNotification) {
            // Suspends until this polling id completes; PollException propagates unwrapped and the
            // poll result is not used.
            pollPurchase(pollingId)
        }

        return getSubscriptionStatus()
    }

    @Throws(SubscriptionStatusException::class)
    suspend fun getSubscriptionStatus(): Any? = try {
        safeCall {
            api.getSubscriptionStatus()
        }

    } catch (e: Exception) {
        throw SubscriptionStatusException(1, e)
    }

    @Throws(GetTrialsException::class)
    suspend fun getTrials(): Any? = try {
        safeCall {
            api.getTrials()
        }
    } catch (e: Exception) {
        throw GetTrialsException(1, e)
    }

    @Throws(ActivateTrialException::class)
    suspend fun activateTrial(trialCode: String): Any? = try {
        safeCall { api.activateTrial(trialCode) }
    } catch (e: Exception) {
        throw ActivateTrialException(1, e)
    }

    // Polls every 2 seconds until a completed purchase for the polling id arrives or 60 seconds pass
    @Throws(PollException::class)
    suspend fun pollPurchase(accountPollingId: String): Any? {
        val startTime = System.currentTimeMillis()
        var lastNotificationId: String? = null
        // Elapsed time is truncated to whole seconds, so with 2 s delays there are about 30
        // requests at most.
        while ((System.currentTimeMillis() - startTime) / 1000 < 60L) {
            // The delay comes first, so the first request goes out after 2 s.
            delay(2000L)

            val purchasePollResult = try {
                safeCall { api.pollPurchase(lastNotificationId) } as PollResult
            } catch (e: Exception) {
                // A single failed request ends polling at once, without a retry.
                throw PollException(1, e, null)
            }

            with(purchasePollResult) {
                // This id is sent back on the next request; it is null on the first one.
                lastNotificationId = this.lastNotificationId
                notifications?.forEach { notification ->
                    with(notification) {
                        // Notifications of other types or other polling ids are skipped.
                        if (type == "PURCHASECOMPLETE" && pollingId == accountPollingId) {
                            // An unknown code maps to null and fails through the else branch.
                            when (VerificationNotificationStatus.values().firstOrNull { it.value == code }) {
                                VerificationNotificationStatus.PROCESSING_COMPLETED -> return subscriptionResultLegacy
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
        throw PollException(1, AcadServicesException.TimeoutException(null, null, null), null)
    }

    companion object
}
