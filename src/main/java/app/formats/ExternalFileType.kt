package app.formats

/** The kinds of non-drawing files another app can hand over to be brought into a drawing. */
enum class ExternalFileType {
    IMAGE,
    PDF,
}
