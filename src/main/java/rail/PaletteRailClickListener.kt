package rail

/**
 * Takes the palettes rail's clicks: the rail holds it while a drawing is open, and its toggle and
 * palette buttons report through it (the drawing's view model is the one set).
 */
interface PaletteRailClickListener
