package app.consent

object ConsentStatuses {
    /** The status a stored character stands for; an unknown character is UNINITIALIZED. */
    @JvmStatic
    fun fromCode(code: Char): ConsentStatus =
        ConsentStatus.values().firstOrNull { it.code == code } ?: ConsentStatus.UNINITIALIZED
}
