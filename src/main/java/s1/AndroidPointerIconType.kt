/*
 * A Compose pointer icon identified by an integer type; two instances of exactly this class are
 * equal when their types match, and the hash is the type itself.
 */
package s1

import androidx.compose.ui.input.pointer.PointerIcon as k_2

class AndroidPointerIconType(val type: Int) : k_2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != AndroidPointerIconType::class.java) return false

        other as AndroidPointerIconType

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type
    }

    override fun toString(): String {
        return "AndroidPointerIcon(type=$type)"
    }
}
