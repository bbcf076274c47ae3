package app.filebrowser

/**
 * The progress callback of a preview's file open: the preview dialog shows its loader text, not a
 * percentage, so the progress is not shown.
 */
object PreviewOpenCallback : (Int) -> Unit {
    override fun invoke(progress: Int) {}
}
