package app.delegate

/** The layer list before API 28, made with room for the given number of layers and its flags. */
class GetChildrenTask(@JvmField val capacity: Int, @JvmField val flags: Byte)
