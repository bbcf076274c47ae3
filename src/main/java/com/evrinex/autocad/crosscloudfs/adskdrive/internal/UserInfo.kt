/*
 * Holds a user's id, email id, first name and last name, kept from code shrinking by @Keep.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive.internal

import androidx.annotation.Keep

@Keep
internal data class UserInfo (
    val userId: String,
    val emailId: String,
    val firstName: String,
    val lastName: String
)
