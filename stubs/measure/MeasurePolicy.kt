// Renamed androidx.compose.ui.layout.MeasurePolicy: a real measure policy under the given name.
package measure

open class MeasurePolicy(policy: androidx.compose.ui.layout.MeasurePolicy) : androidx.compose.ui.layout.MeasurePolicy by policy
