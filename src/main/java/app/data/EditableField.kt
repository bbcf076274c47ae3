package app.data

import app.cloud2.DynamicInput

/** A text field of the dynamic-input dialog: its current text and the text it was opened with. */
typealias EditableField = DynamicInput

val EditableField.text: String get() = newValue
val EditableField.initial: String? get() = oldValue
