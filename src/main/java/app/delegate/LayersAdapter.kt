package app.delegate

/** The layer list of API 28 and later, made with room for the given number of layers. */
class LayersAdapter(@JvmField val capacity: Int)
