package app.outcome

import app.result.Outcome
import com.evrinex.autocad.cadcanvas.utils.CanvasException

/** What posting a command to the drawing gives back: done, or the canvas error it met. */
typealias CommandResult = Outcome<Unit, CanvasException>
