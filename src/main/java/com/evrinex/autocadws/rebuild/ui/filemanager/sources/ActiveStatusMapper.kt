/*
 * Maps a user profile to true when it is paid or on trial and false otherwise, and returns null
 * when no profile is given.
 */
package com.evrinex.autocadws.rebuild.ui.filemanager.sources

import app.base.main.rebuild.user.UserProfile

import androidx.arch.core.util.Function as a

class ActiveStatusMapper : a<UserProfile?, Boolean?> {
    override fun apply(input: UserProfile?): Boolean? {
        return input?.let { it.isPaid() || it.isTrial() }
    }
}
