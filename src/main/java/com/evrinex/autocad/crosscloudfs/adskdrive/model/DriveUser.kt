package com.evrinex.autocad.crosscloudfs.adskdrive.model

import androidx.annotation.Keep

/**
 * @property id Represents the globally unique id of the Member resource.
 * @property email Represents the email address of the Member.
 * @property firstName Represents the first name of the Member.
 * @property lastName Represents the last name of the Member.
 */
@Keep
data class DriveUser(
    val id: String,
    val email: String,
    val firstName: String,
    val lastName: String
)
