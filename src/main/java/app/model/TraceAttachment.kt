package app.model

/** A file uploaded with a trace: its name, kind, path in the drawing's folder and uploaded id. */
data class TraceAttachment(val name: String, val type: AttachmentType, val path: String, val id: String)
