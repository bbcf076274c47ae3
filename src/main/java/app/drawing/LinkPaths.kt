package app.drawing

/** The two paths an open-from-link request names, kept until the drawing can use them. */
class LinkPaths {
    var first: String? = null
    var second: String? = null
}
