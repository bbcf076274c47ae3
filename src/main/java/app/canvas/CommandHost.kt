package app.canvas

/**
 * The drawing's command host: the settings jobs send their system-variable commands through its
 * session.
 */
class CommandHost(val session: CommandSession)
