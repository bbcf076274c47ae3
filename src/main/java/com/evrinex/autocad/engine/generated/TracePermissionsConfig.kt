/*
 * Holds sixteen boolean flags, one per named action, as one immutable serializable value; nothing
 * here checks or combines the flags.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TracePermissionsConfig (
                val Create :Boolean,
                val View :Boolean,
                val Edit :Boolean,
                val Delete :Boolean,
                val Rename :Boolean,
                val Add :Boolean,
                val DeleteAny :Boolean,
                val DeleteSheet :Boolean,
                val ImportMarkup :Boolean,
                val AssistMarkup :Boolean,
                val CreateCheckout :Boolean,
                val MergeCheckout :Boolean,
                val CancelCheckout :Boolean,
                val SubmitCheckout :Boolean,
                val RenameCheckout :Boolean,
                val EditCheckout :Boolean

)
