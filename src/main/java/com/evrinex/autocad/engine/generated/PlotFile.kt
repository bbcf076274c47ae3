package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Provides details about an individual plot file or xref.
 */
@Keep
@Serializable
public data class PlotFile(
    /**
     * The path to the plot file.
     */
    public val path: String,
    /**
     * The file type.
     */
    @Serializable(with = PlotFileTypeSerializer::class)
    public val fileType: PlotFileType,
    /**
     * The truncated path to the plot file.
     */
    public val truncatedPath: String,
    /**
     * A URL that refers to the plot file.
     */
    public val url: String,
)
