package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Provides basic information about a plot.
 */
@Keep
@Serializable
public data class PlotInfo(
    /**
     * The plot name.
     */
    public val name: String,
    /**
     * A list of PlotFileInfo objects, each of which contains a PlotFile object
     * (that is, an object with properties for the host file or xref) and a PlotSettings object.
     */
    public val filesToPlot: List<PlotFileInfo>,
    /**
     * The support files definition for the files being plotted.
     */
    public val supportFiles: SupportFilesDefinition,
)
