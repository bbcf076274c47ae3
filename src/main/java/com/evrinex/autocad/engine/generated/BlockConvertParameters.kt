/*
 * Holds an immutable, serializable set of block-conversion settings: names, layers, base point
 * coordinates, option flags, a picked candidate and attribute definitions.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class BlockConvertParameters(
    val newBlockname: String,
    val layer: String,
    val definitionLayer: String,
    val x: Double,
    val y: Double,
    val z: Double,
    val instanceNum: Int,
    val pickBlock: BlockReplacementCandidate,
    val singleConvert: Boolean,
    val onNewBlock: Boolean,
    val useSuggestedBasePt: Boolean,
    val instancesOption: Int,
    val includeTextVariation: Boolean,
    val disableTextVariation: Boolean,
    val assignToLayerZero: Boolean,
    val useOriginalLayers: Boolean,
    val displayInstanceInclude: Boolean,
    val layerOnNewTab: String,
    val layerOnExistingTab: String,
    val thumbnail: String,
    val attributeDefinitions: List<AttributeDefinition>
)
