/*
 * Holds sign-in settings: by default it requests only the UserRead scope, shows sign-in rather
 * than registration, and has an empty email.
 */
package com.evrinex.autocad.services.auth.model

import androidx.annotation.Keep

@Keep
data class AcadSignInOptions(
    val scopes: List<AuthScope> = listOf(AuthScope.UserRead),
    val startWithRegister: Boolean = false,
    val email: String = ""
)
