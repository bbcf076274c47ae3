package app.session5

// Runs the controller callback selected by kind.
class SuspendTaskRunner(private val owner: ApplicationRepository, private val kind: Int) {
    suspend fun run() {
        // Any kind other than 0 or 1 is treated as the app being killed.
        when (kind) {
            0 -> owner.controller.onAppBackgrounded()
            1 -> owner.controller.onAppForegrounded()
            else -> owner.controller.onAppKilled()
        }
    }
}
