// Compose foundation-layout's padding functions under a short name (dp values as floats, with their
// default-argument masks; padding by PaddingValues, and PaddingValues() itself), handing on to the real ones.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.UiModifier

object b_2 {
    /** padding(all) */
    @JvmStatic
    fun d(modifier: Modifier, all: Float): UiModifier = UiModifier.of(modifier.padding(all.dp))

    /** padding(horizontal, vertical); bit 1 of the mask takes 0 horizontal, bit 2 0 vertical. */
    @JvmStatic
    fun f(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): UiModifier =
        UiModifier.of(modifier.padding(horizontal = (if (mask and 1 != 0) 0f else horizontal).dp, vertical = (if (mask and 2 != 0) 0f else vertical).dp))

    /** padding(start, top, end, bottom); mask bits 1, 2, 4 and 8 take 0 for each in turn. */
    @JvmStatic
    fun g(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): UiModifier =
        UiModifier.of(
            modifier.padding(
                start = (if (mask and 1 != 0) 0f else start).dp,
                top = (if (mask and 2 != 0) 0f else top).dp,
                end = (if (mask and 4 != 0) 0f else end).dp,
                bottom = (if (mask and 8 != 0) 0f else bottom).dp,
            )
        )

    /** padding(paddingValues) */
    @JvmStatic
    fun c(modifier: Modifier, paddingValues: PaddingValues): UiModifier = UiModifier.of(modifier.padding(paddingValues))

    /** PaddingValues() with every side at its default, 0. */
    @JvmStatic
    fun a(mask: Int): PaddingValues = PaddingValues(0.dp)
}
