package configstate

import app.configuration.model.Configuration
import logging.Logger

/** The analytics configuration in force: received from the config service or read back from the store. */
object CacheHolder {
    @JvmField val logger = Logger("CacheHolder")

    @Volatile
    @JvmField var configuration: Configuration? = null
}
