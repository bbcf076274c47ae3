/*
 * Holds a single mutable platform string, kept through code shrinking by @Keep.
 */
package com.evrinex.autocadws.data.config

import androidx.annotation.Keep

@Keep
data class LDCustomAttributes(
    var platform: String,
)
