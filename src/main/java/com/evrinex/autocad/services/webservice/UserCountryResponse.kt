/*
 * Gson-mapped body of the country lookup; the JSON "country" key fills countryCode.
 */
package com.evrinex.autocad.services.webservice

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
internal data class UserCountryResponse (
    @c_2("country") val countryCode: String
)
