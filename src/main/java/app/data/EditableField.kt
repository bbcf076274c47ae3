package app.data

/** A text field of a dialog: its current text and the text it was opened with. */
data class EditableField(val text: String, val initial: String)
