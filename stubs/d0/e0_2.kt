// Stand-in for Compose foundation's LazyLayoutPinnedItemList under a short name (its pin and release
// are internal to foundation): the items of a lazy layout that are pinned, so they stay composed
// while scrolled out of view.
package d0

class e0_2 : AbstractList<d0_2>() {
    private val items = androidx.compose.runtime.mutableStateListOf<d0_2>()

    override val size: Int
        get() = items.size

    override fun get(index: Int): d0_2 = items[index]

    fun pin(item: d0_2) {
        items.add(item)
    }

    fun release(item: d0_2) {
        items.remove(item)
    }
}
