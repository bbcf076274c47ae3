/*
 * Sealed exception hierarchy with one subclass per entitlements call, so callers can catch the
 * base type or match each failing operation exhaustively in a when. Only PollException hands its
 * message to the base constructor; the others forward just the cause.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.entitlements

import androidx.annotation.Keep

@Keep
sealed class AcadEntitlementsException(message: String? = null, cause: Throwable? = null) : Exception(message, cause) {
    class GetTrialsException(message: String? = null, cause: Throwable? = null) : AcadEntitlementsException(cause = cause)
    class ActivateTrialException(message: String? = null, cause: Throwable? = null) : AcadEntitlementsException(cause = cause)
    class VerifyReceiptException(message: String? = null, cause: Throwable? = null) : AcadEntitlementsException(cause = cause)
    class SubscriptionStatusException(message: String? = null, cause: Throwable? = null) : AcadEntitlementsException(cause = cause)
    class PollException(message: String? = null, cause: Throwable? = null) : AcadEntitlementsException(message, cause)
}
