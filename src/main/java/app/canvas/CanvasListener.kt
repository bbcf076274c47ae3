package app.canvas

/** Marks the owner that the canvas view model holds weakly and hands the opened drawing to. */
interface CanvasListener
