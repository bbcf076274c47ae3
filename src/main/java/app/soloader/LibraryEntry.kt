package app.soloader

/** One native library listed in a library manifest: its file name and its content hash. */
class LibraryEntry(@JvmField val name: String, @JvmField val hash: String)
