package app.providers

import javax.inject.Provider

/** The app graph's map of each view model class to the provider that builds it. */
typealias ProviderMap = Map<Class<*>, Provider<*>?>
