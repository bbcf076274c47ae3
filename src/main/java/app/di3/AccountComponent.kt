package app.di3

import app.dependencies.ServiceComponent

/**
 * The signed-in user's session graph as the screens hold it: ServiceComponent, the one graph
 * (the ComponentContract held at serviceHolder.serviceComponent).
 */
typealias AccountComponent = ServiceComponent
