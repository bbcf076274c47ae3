package app.session5

/**
 * What keeps the analytics session: started and ended with the app's foreground and background
 * ([SessionManager2] is the one the app builds).
 */
interface SessionRepository
