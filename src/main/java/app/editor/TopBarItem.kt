package app.editor

/** The buttons of the editor's top bar (the items of the canvas menu). */
enum class TopBarItem {
    SAVE,
    FULL_SCREEN,
    SHARE,
    ZOOM_EXTENT,
    UNDO,
    REDO,
    MORE_OPTIONS;

    companion object
}
