package app.cad.command

/** The trace mode under the name the analytics and drawing sync code give it. */
typealias AccessLevel = CanvasModeType
