package lists

/** The differ's configuration: its settings carry the item callback that compares two items. */
class ItemConfig(@JvmField val settings: Settings) {
    class Settings(@JvmField val itemCallback: Any)
}
