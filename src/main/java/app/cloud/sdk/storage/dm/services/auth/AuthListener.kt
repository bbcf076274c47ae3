package app.cloud.sdk.storage.dm.services.auth

/**
 * Told by AcadAuth when a ticket refresh starts and when the refresh is refused (401).
 */
interface AuthListener {
    fun onTicketEvent()

    fun onAuthorizationEvent()
}
