// Stand-in for Compose's IntOffset in static form under a given name: x in the high 32 bits, y in
// the low 32.
package units

import androidx.compose.ui.unit.IntOffset

class PackedIntOffset(@JvmField val packed: Long) {
    fun toIntOffset(): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())
}
