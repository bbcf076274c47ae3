package app.listeners

import app.cad.command.AcadColor

/** Told when the model or paper background colour of the drawing changes. */
interface BackgroundColorListener {
    fun onModelBackgroundChanged(color: AcadColor)

    fun onPaperBackgroundChanged(color: AcadColor)
}
