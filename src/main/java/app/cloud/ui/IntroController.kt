package app.cloud.ui

/**
 * Starts the start-working intro of the sources screen: the sources are reloaded, and their
 * result decides whether the intro or the sources list shows (CloudSourcesViewModel.showSources).
 */
class IntroController {
    var listener: CloudSourcesViewModel? = null

    fun start() {
        listener?.refreshSources()
    }
}
