package app.model

/** Kind of file attached to a trace. */
enum class AttachmentType {
    Drawing
}
