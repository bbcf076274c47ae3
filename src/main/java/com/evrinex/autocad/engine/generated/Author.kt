/*
 * Holds an author's id, user name, first and last names and avatar as one kotlinx-serializable
 * value.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
public data class Author(
    public val authorId: String,
    public val userName: String,
    public val firstName: String,
    public val lastName: String,
    public val avatar: String
)
