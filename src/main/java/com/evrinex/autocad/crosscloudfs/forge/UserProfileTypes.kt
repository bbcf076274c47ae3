/*
 * Describes the user profile payload; Gson maps the JSON field "sub" to userId, and both fields
 * default to empty strings.
 */
package com.evrinex.autocad.crosscloudfs.forge

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
internal class UserProfileTypes {

    @Keep
    internal data class UserInfo(
        @c_2("sub") val userId: String = "",
        val email: String = ""
    )
}
