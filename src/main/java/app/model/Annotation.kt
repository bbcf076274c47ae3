package app.model

/**
 * One item of the editor's annotation list: its kind, whether it is hidden from the list and
 * whether its text is empty.
 */
data class Annotation(val type: Enum<*>, val hidden: Boolean, val flag: Boolean)
