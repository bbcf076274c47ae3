package canvasresult

/** The result of a request to the drawing: its value, or the error that stopped it. */
sealed class CanvasResult<T>

class CanvasSuccess<T>(val value: T) : CanvasResult<T>()

class CanvasFailure<T>(val error: Throwable) : CanvasResult<T>()
