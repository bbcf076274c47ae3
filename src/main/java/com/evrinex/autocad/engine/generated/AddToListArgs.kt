package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Arguments for adding an item to a list
 *
 * @property ListName list name
 * @property Item item to add to the list
 */
@Serializable
@Keep
data class AddToListArgs(
    val ListName: String,
    val Item: String
)
