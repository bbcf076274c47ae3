package app.logging

/** A logger that tags what it writes with its name. */
class NamedLogger(@JvmField val name: String)
