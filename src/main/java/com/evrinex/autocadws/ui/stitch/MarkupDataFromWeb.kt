/*
 * Wraps a MarkupData under the property name data, kept by @Keep.
 */
package com.evrinex.autocadws.ui.stitch

import androidx.annotation.Keep

@Keep
data class MarkupDataFromWeb(var data: MarkupData)
