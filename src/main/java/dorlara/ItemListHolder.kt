package dorlara

/** Holds the list a flow last delivered (SwitchingCollector kind 4 stores each list here). */
class ItemListHolder {
    var items: List<*> = emptyList<Any?>()
}
