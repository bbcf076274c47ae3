package app.analytics.filetypes

/** The kind of a non-drawing file picked to open, as analytics reports it. */
enum class FileType {
    BMP,
    GIF,
    JPG,
    PDF,
    PNG,
    UNKNOWN,
}
