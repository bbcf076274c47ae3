package app.cloud2

/** Sources screen event: a source needing the signed-in account was asked for without one. */
class InvalidAccountEvent
