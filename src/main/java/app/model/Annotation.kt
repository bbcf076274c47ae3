package app.model

import app.cad.command.HeadupDisplayWindow

/**
 * One item of the editor's annotation list is a heads-up display window, as the window events
 * hand it over: its kind, whether it is hidden and whether its value is invalid.
 */
typealias Annotation = HeadupDisplayWindow

val Annotation.type: Enum<*> get() = windowType
val Annotation.hidden: Boolean get() = isHidden
val Annotation.flag: Boolean get() = isInvalid
