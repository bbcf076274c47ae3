package app.cloud2

/** A source's connection state. */
class SourceStatus(val connectionState: ConnectionState)
