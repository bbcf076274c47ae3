package app.ui3

/**
 * The kind of account a cloud item's provider is signed in with (business or personal), general
 * for providers without kinds. [typeName] is the value a recent file records as its account type.
 */
enum class AccountType(val typeName: String) {
    BUSINESS("business"),
    PERSONAL("personal"),
    GENERAL_TYPE("")
}
