package app.cloud2

/** A cloud source's provider kind. */
typealias EnumType = AccountCredentials
