// Stand-in for androidx.compose.material.DefaultCheckboxColors (private in the library) under a
// short name: a checkbox's colors from the eleven packed colors, in the library's order, picked by
// state (the library animates the changes; these switch at once).
package k0

import androidx.compose.material.CheckboxColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.state.ToggleableState

class n0_2(
    private val checkedCheckmarkColor: Long,
    private val uncheckedCheckmarkColor: Long,
    private val checkedBoxColor: Long,
    private val uncheckedBoxColor: Long,
    private val disabledCheckedBoxColor: Long,
    private val disabledUncheckedBoxColor: Long,
    private val disabledIndeterminateBoxColor: Long,
    private val checkedBorderColor: Long,
    private val uncheckedBorderColor: Long,
    private val disabledBorderColor: Long,
    private val disabledIndeterminateBorderColor: Long,
) : CheckboxColors {
    private fun color(packed: Long) = Color(packed.toULong())

    /**
     * The library animates the checkmark color in every state, whether the box is enabled or not.
     */
    @Composable
    override fun checkmarkColor(state: ToggleableState): State<Color> =
        rememberUpdatedState(color(if (state == ToggleableState.Off) uncheckedCheckmarkColor else checkedCheckmarkColor))

    @Composable
    override fun boxColor(enabled: Boolean, state: ToggleableState): State<Color> {
        val packed = if (enabled) {
            if (state == ToggleableState.Off) uncheckedBoxColor else checkedBoxColor
        } else {
            when (state) {
                ToggleableState.On -> disabledCheckedBoxColor
                ToggleableState.Indeterminate -> disabledIndeterminateBoxColor
                ToggleableState.Off -> disabledUncheckedBoxColor
            }
        }
        // Only an enabled box differs from the library, which animates toward this color; a
        // disabled box snaps to it there as well.
        return rememberUpdatedState(color(packed))
    }

    @Composable
    override fun borderColor(enabled: Boolean, state: ToggleableState): State<Color> {
        val packed = if (enabled) {
            if (state == ToggleableState.Off) uncheckedBorderColor else checkedBorderColor
        } else {
            when (state) {
                ToggleableState.Indeterminate -> disabledIndeterminateBorderColor
                else -> disabledBorderColor
            }
        }
        // The same holds for the border: the library animates only when enabled.
        return rememberUpdatedState(color(packed))
    }
}
