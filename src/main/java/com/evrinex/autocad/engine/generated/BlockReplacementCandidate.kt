package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Represents a potential replacement block.
 */
@Serializable
@Keep
data class BlockReplacementCandidate (
	/**
	 * Unique identifier of the replacement candidate block.
	 */
	val blockId : String,
	/**
	 * User-friendly name of the replacement candidate block.
	 */
	val blockName : String,
	/**
	 * Path to an image representing the replacement candidate i.e. a thumbnail.
	 */
	val thumbnailPath : String,
	/**
	 * Path to the replacement candidate's block file.
	 */
	val blockFilePath : String,
)
