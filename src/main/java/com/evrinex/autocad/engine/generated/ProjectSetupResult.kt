/*
 * Serializable project setup outcome holding a completion value and a support folder id.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ProjectSetupResult(
    @Serializable(with = ProjectSetupCompletionSerializer::class)
    val completion: ProjectSetupCompletion,
    val supportFolderId: String)
