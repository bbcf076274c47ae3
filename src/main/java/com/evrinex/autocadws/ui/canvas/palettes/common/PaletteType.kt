package com.evrinex.autocadws.ui.canvas.palettes.common

import androidx.annotation.DrawableRes
import com.evrinex.autocadws.R

/**
 * The canvas palettes, in the order of the palette pager's pages and of the rail's buttons. The
 * rail saves the selected palette by ordinal and tags each button with the name, so the order and
 * the names are stored state.
 */
enum class PaletteType(@DrawableRes val iconRes: Int, private val analyticsName: String) {
    PROPERTIES(R.drawable.ic_palette_properties, "Properties"),
    TRACES(R.drawable.ic_palette_traces, "Traces"),
    LAYOUTS(R.drawable.ic_palette_layouts, "Layouts"),
    LAYERS(R.drawable.ic_palette_layers, "Layers"),
    BLOCKS(R.drawable.ic_palette_blocks, "Blocks"),
    XREF_MANAGER(R.drawable.ic_palette_xrefs, "Xref Manager"),
    SETTINGS(R.drawable.ic_palette_settings, "Settings"),
    CONSOLE(R.drawable.ic_palette_console, "Console");

    /** The palette's name in analytics events. */
    fun analyticsName(): String = analyticsName

    companion object
}
