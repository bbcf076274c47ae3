package app.data

import app.cloud2.SyncLifecycle

/**
 * Told when the tokenization timer starts and stops. The scheduler casts each listener to
 * SyncLifecycle; a listener that only needs to be registered keeps these defaults.
 */
interface TokenizationListener : SyncLifecycle {
    override fun start() {}

    override fun stop() {}
}
