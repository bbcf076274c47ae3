/*
 * Wraps a MarkupData under the property name retValue, kept by @Keep.
 */
package com.evrinex.autocadws.ui.stitch

import androidx.annotation.Keep

@Keep
data class MarkupDataToWeb(var retValue: MarkupData)
