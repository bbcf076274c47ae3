package app.cloud2

/** The storage providers, under the name the sources screens give them. */
typealias ProviderKind = AccountCredentials
