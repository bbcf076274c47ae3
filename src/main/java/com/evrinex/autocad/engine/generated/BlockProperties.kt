package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Properties of a block
 */
@Serializable
@Keep
data class BlockProperties (
	/**
	 * Gets whether the block is a dynamic block
	 */
	val isDynamic : Boolean,
	/**
	 * Gets whether the block is annotative
	 */
	val isAnnotative : Boolean,
	/**
	 * Gets whether the block scale is uniform
	 */
	val isScaleUniformly : Boolean,
	/**
	 * Gets whether the block is explodable
	 */
	val isExplodable : Boolean,
	/**
	 * Gets the block's insertion units.
	 */
	@Serializable(with = InsUnitsSerializer::class)
	val insUnits : InsUnits,
)
