// kotlin.collections.EmptyList under a short name (d = its instance), handing on to the real empty
// list; a list of Nothing like the real one, so it stands for an empty list of any element type.
package bo

import java.io.Serializable

class v_2 private constructor() : AbstractList<Nothing>(), RandomAccess, Serializable {

    override val size: Int
        get() = REAL.size

    override fun get(index: Int): Nothing = REAL[index]

    companion object {
        @JvmField
        val d = v_2()

        private val REAL: List<Nothing> = emptyList()
    }
}
