/*
 * Turns a profile's numeric subscription level into a label. Levels 0, 10 and 15 map to three
 * fixed names, and a null profile gives null.
 */
package com.evrinex.autocadws.rebuild.ui.filemanager.sources

import app.base.main.rebuild.user.UserProfile

import androidx.arch.core.util.Function as a

object SubscriptionLevelMapper : a<UserProfile?, String?> {
    override fun apply(input: UserProfile?): String? {
        return input?.let {
            when (it.subscriptionLevel) {
                0 -> {
                    "free"
                }
                10 -> {
                    "Premium"
                }
                15 -> {
                    "Ultimate"
                }
                else -> {
                    // Any other level, for example 5, throws IllegalStateException instead of
                    // returning null, so callers get an exception for an unknown level.
                    throw IllegalStateException("Invalid subscription level")
                }
            }
        }
    }
}
