package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Mleader style ID record
 */
@Serializable
@Keep
data class MleaderStyle(

	/**
	 * Mleader Style name
	 */
	val name: String,

	/**
	 * Mleader Style ID
	 */
	val id: Long,
)
