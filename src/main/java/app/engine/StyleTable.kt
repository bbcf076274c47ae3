package app.engine

/**
 * One of the drawing's style tables that the canvas services hold (line types, plot styles);
 * [kind] tells which engine collection it stands for.
 */
class StyleTable(val kind: Int)
