/*
 * Immutable value pairing an id and service with two tokens.
 */
package com.lanvavex.services.model.entities

data class BoxEntity(
    val id: String,
    val token: String,
    val refreshToken: String,
    val service: String
)
