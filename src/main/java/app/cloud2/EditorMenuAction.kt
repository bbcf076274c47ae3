package app.cloud2

/**
 * The editor's menu actions, in the order EditModeMenuItemListener dispatches on: zoom extents,
 * full screen, save, redo, undo, close the drawing, and the drawing options.
 */
enum class EditorMenuAction {
    ZOOM_EXTENT,
    FULL_SCREEN,
    SAVE,
    REDO,
    UNDO,
    CLOSE,
    MORE_OPTIONS
}
