package app.di3

/**
 * The signed-in user's session graph as the screens hold it: the same type as ComponentContract,
 * which ServiceComponent implements.
 */
typealias AccountComponent = ComponentContract
