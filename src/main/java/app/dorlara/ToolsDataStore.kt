package app.dorlara

/** The store of the drawing tools' usage, handed to the screens that record tool use. */
class ToolsDataStore
