package app.traces

import app.cad.command.CanvasModeType

/** Maps the drawing's trace mode to the value that analytics events report under "Trace Mode". */
object TraceModeMapper {
    @JvmStatic
    fun toTraceMode(mode: CanvasModeType): String = mode.label
}
