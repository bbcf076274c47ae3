// Stand-in for Compose foundation's internal LazyLayoutPinnableItem under a short name: one item of a
// lazy layout as a PinnableContainer. c is its index, d its pin count, e the handle it holds on its
// parent container while pinned, f the parent container; a() pins it, b() releases one pin.
package d0

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.PinnableContainer

class d0_2(
    @JvmField val key: Any?,
    private val pinnedItemList: e0_2,
) : PinnableContainer, PinnableContainer.PinnedHandle {

    /** The item's index in the layout. */
    @JvmField
    val c: MutableIntState = mutableIntStateOf(-1)

    /** How many pins are held on the item. */
    @JvmField
    val d: MutableIntState = mutableIntStateOf(0)

    /** The handle held on the parent container while the item is pinned. */
    @JvmField
    val e: MutableState<Any?> = mutableStateOf(null)

    /** The parent container. */
    @JvmField
    val f: MutableState<Any?> = mutableStateOf(null)

    override fun pin(): PinnableContainer.PinnedHandle = a()

    override fun release() = b()

    /** pin: the first pin adds the item to the pinned list and pins the parent too. */
    fun a(): d0_2 {
        if (d.intValue == 0) {
            pinnedItemList.pin(this)
            e.value = (f.value as PinnableContainer?)?.pin()
        }
        d.intValue++
        return this
    }

    /** release: the last release takes the item off the pinned list and releases the parent. */
    fun b() {
        check(d.intValue > 0) { "Release should only be called once" }
        d.intValue--
        if (d.intValue == 0) {
            pinnedItemList.release(this)
            (e.value as PinnableContainer.PinnedHandle?)?.release()
            e.value = null
        }
    }

    /** The item leaves the composition: every pin still held is released. */
    fun onDisposed() {
        repeat(d.intValue) { b() }
    }
}
