package app.drawing.open

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settings.flags.FeatureFlagState
import app.ui.theme.SizeTokens
import com.evrinex.autocad.compose.settings.featureflags.FeatureFlagValue

/**
 * The feature flags screen's list (FlagListContent's content): one row per flag state with the
 * flag's key and its value. A boolean flag shows a switch; switching it overrides the value and
 * tells onChange, which stores it. changed is the screen's change flags, passed along as given.
 */
class FeatureFlagList(
    private val flags: List<*>,
    private val onChange: (Any?) -> Any?,
    private val changed: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(flags.size) { index -> FlagRow(flags[index] as FeatureFlagState, onChange) }
    }
}

@Composable
private fun FlagRow(flagState: FeatureFlagState, onChange: (Any?) -> Any?) {
    val value = flagState.flagValue
    Row(
        modifier = Modifier.fillMaxWidth().heightIn(min = SizeTokens.defaultSize.dp).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(flagState.flag.flagKey, modifier = Modifier.weight(1f))
        if (value.isBool) {
            Switch(
                checked = value.value as Boolean,
                onCheckedChange = { checked ->
                    flagState.state.value = FeatureFlagValue(checked, true)
                    onChange(flagState)
                },
            )
        } else {
            Text(value.value.toString())
        }
    }
}
