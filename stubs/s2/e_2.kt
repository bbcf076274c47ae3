// Compose's Dp under a short name (its members are name-mangled, so Java can't call them): a is
// equals of two dp values, b is toString of one, handing on to the real Dp.
package s2

import androidx.compose.ui.unit.Dp

object e_2 {
    @JvmStatic
    fun a(first: Float, second: Float): Boolean = Dp(first) == Dp(second)

    @JvmStatic
    fun b(value: Float): String = Dp(value).toString()
}
