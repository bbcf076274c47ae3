package app.consent

/** The kinds of storage a user's consent is kept for, in the order their codes are written. */
enum class ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA
}
