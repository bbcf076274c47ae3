package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Provides the host drawing and its xrefs with their associated plot settings.
 */
@Keep
@Serializable
public data class PlotFileInfo(
    /**
     * The host drawing.
     */
    public val hostFile: PlotFile,
    /**
     * The xrefs.
     */
    public val xrefs: List<PlotFile>,
    /**
     * The plot settings.
     */
    public val plotSettings: PlotSettings,
)
