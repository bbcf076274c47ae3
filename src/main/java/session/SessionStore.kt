package session

/**
 * The token state of the ADP session that AdpTokenManager keeps alongside AuthState; it holds
 * nothing of its own yet.
 */
class SessionStore
