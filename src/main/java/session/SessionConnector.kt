package session

import com.evrinex.autocad.crosscloudfs.core.CloudStorage

/**
 * Holds the cloud storage through which a provider's mapping is connected.
 */
class SessionConnector(val connection: CloudStorage)
