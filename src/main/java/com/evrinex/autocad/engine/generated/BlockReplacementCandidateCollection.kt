package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Holds the results of a replacement candidate search.
 */
@Serializable
@Keep
data class BlockReplacementCandidateCollection (
	/**
	 * Indicates whether the candidate search is ready to be used.
	 */
	val readyForUse : Boolean,
	/**
	 * The replacement candidates.
	 */
	val candidates : List<BlockReplacementCandidate>,
)
