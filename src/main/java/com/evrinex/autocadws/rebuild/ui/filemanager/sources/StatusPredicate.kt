/*
 * Tests a profile by mode: 0 is true when not paid, and 1 is true when paid or on trial. A null
 * profile gives false, and any other mode throws NullPointerException.
 */
package com.evrinex.autocadws.rebuild.ui.filemanager.sources

import app.base.main.rebuild.user.UserProfile

import androidx.arch.core.util.Function as a

class StatusPredicate(private val mode: Int, private val value: Any?) : a<UserProfile?, Boolean> {
    override fun apply(input: UserProfile?): Boolean {
        when (mode) {
            0 -> return input?.isPaid()?.not() ?: false
            1 -> return input?.let { it.isPaid() || it.isTrial() } ?: false
        }

        throw NullPointerException()
    }
}
