// Stand-in for firebase-sessions' session data: the current session id, if any.
package app.session2

data class StateSnapshot(val sessionId: String?)
