package heartbeat

/** One key's stored dates (yyyy-MM-dd), as read from the heartbeat store. */
class StoredEntry(@JvmField val key: String, @JvmField val dates: List<String>)
