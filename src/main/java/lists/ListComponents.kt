/*
 * Draws a survey question's options as a lazy column of rows whose selection lives in remembered
 * state as a list of indices. Each tap rebuilds that list and hands it to the callback, and every
 * row draws its check or radio mark from it.
 */
package lists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Checkbox
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Lists of the survey screens. */
object ListComponents {

    /**
     * A question's answer options, one row each. A tap selects an option; with multiSelect it
     * toggles it among the others instead. onSelect hears the selected indices after each tap.
     */
    @JvmStatic
    @Composable
    fun itemList(options: List<*>, multiSelect: Boolean, onSelect: (Any?) -> Any?) {
        // Starts empty, so no option is marked until the first tap; the list survives
        // recomposition but not leaving the composition.
        var selected by remember { mutableStateOf(listOf<Int>()) }
        LazyColumn {
            items(options.size) { index ->
                val isSelected = index in selected
                Row(
                    Modifier.fillMaxWidth().clickable {
                        selected = when {
                            !multiSelect -> listOf(index)
                            // With multiSelect and [0, 2] selected, tapping row 2 gives [0] and
                            // tapping row 1 gives [0, 2, 1], so indices stay in tap order.
                            isSelected -> selected - index
                            else -> selected + index
                        }
                        // onSelect gets the whole new list, not the tapped index.
                        onSelect(selected)
                    }.padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The marks get no click handler of their own, so taps on them reach the row's
                    // clickable.
                    if (multiSelect) Checkbox(isSelected, null) else RadioButton(isSelected, null)
                    Text(options[index].toString(), Modifier.padding(start = 12.dp))
                }
            }
        }
    }
}
