// Stand-in for Compose foundation-layout's internal RowColumnMeasurePolicy under a short name (a is
// createConstraints, e mainAxisSize, f crossAxisSize, d populateMainAxisPositions, c placeHelper):
// the measure policy of a row or column, as the weighted-children measuring asks it.
package app.dispatch

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

interface j0_2 {
    /** Child constraints for a main-axis range and the cross-axis maximum. */
    fun a(mainAxisMin: Int, mainAxisMax: Int, crossAxisMax: Int, isPrioritizing: Boolean): Constraints

    /** The placeable's size along the main axis. */
    fun e(placeable: Placeable): Int

    /** The placeable's size along the cross axis. */
    fun f(placeable: Placeable): Int

    /** Fills mainAxisPositions for children of the given main-axis sizes. */
    fun d(mainAxisLayoutSize: Int, measureScope: MeasureScope, childrenMainAxisSize: IntArray, mainAxisPositions: IntArray)

    /** The layout that places the measured children at their positions. */
    fun c(
        placeables: Array<Placeable?>,
        measureScope: MeasureScope,
        mainAxisPositions: IntArray,
        mainAxisLayoutSize: Int,
        crossAxisLayoutSize: Int,
    ): MeasureResult
}
