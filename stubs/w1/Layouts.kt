// Compose's layout types (androidx.compose.ui.layout) under short names with renamed members:
// y_2 MeasurePolicy, a0_2 MeasureScope, z_2 MeasureResult, x_2 Measurable, e0_2 Placeable,
// d0_2 Placeable.PlacementScope. Each wraps the real object and hands on to it; y_2 is itself a
// real MeasurePolicy, so Compose measures through b.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package w1

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset

/** MeasurePolicy with measure named b; constraints travel as their packed long. */
interface y_2 : MeasurePolicy {
    fun b(measureScope: a0_2, list: List<*>, constraints: Long): z_2

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        b(a0_2(this), measurables.map { x_2(it) }, constraints.value)
}

/** MeasureScope: s is layout(width, height, alignmentLines, placementBlock); R is isLookingAhead. */
class a0_2(@JvmField val scope: MeasureScope) : MeasureScope by scope {
    fun s(width: Int, height: Int, alignmentLines: Map<*, *>, placementBlock: kotlin.jvm.functions.Function1<Any?, Any?>): z_2 {
        @Suppress("UNCHECKED_CAST")
        val lines = alignmentLines as Map<AlignmentLine, Int>
        return z_2(scope.layout(width, height, lines) { placementBlock.invoke(d0_2(this)) })
    }

    fun R(): Boolean = scope.isLookingAhead
}

/** MeasureResult as the measure scope built it; h is its rulers block. */
class z_2(@JvmField val result: MeasureResult) : MeasureResult by result {
    fun h() = result.rulers
}

/** Measurable: p is measure(constraints). */
class x_2(@JvmField val measurable: Measurable) : Measurable by measurable {
    fun p(constraints: Long): e0_2 = e0_2(measurable.measure(Constraints(constraints)))
}

/** Placeable: d is its width, e its height. */
open class e0_2(@JvmField val placeable: Placeable) {
    @JvmField val d: Int = placeable.width
    @JvmField val e: Int = placeable.height

    /** apparentToRealOffset, a packed IntOffset: none for a wrapped placeable, d0_2 places it as it is. */
    @JvmField var p: Long = 0L

    /** For the layout node stand-ins that are placeables themselves (y1.a1_2): nothing measured yet. */
    constructor() : this(Unmeasured)

    /** placeAt(position, zIndex, layerBlock): y1.a1_2 records it; a wrapped placeable is placed through d0_2. */
    open fun L(position: Long, zIndex: Float, layerBlock: kotlin.jvm.functions.Function1<*, *>?) {
    }

    /** A placeable of no size and no content. */
    private object Unmeasured : Placeable() {
        override fun get(alignmentLine: AlignmentLine): Int = AlignmentLine.Unspecified

        override fun placeAt(position: IntOffset, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?) {
        }
    }
}

/** PlacementScope: a handleMotionFrameOfReferencePlacement, d place, f placeRelative, g placeRelativeWithLayer, h placeWithLayer. */
class d0_2(@JvmField val scope: Placeable.PlacementScope) {
    companion object {
        /** handleMotionFrameOfReferencePlacement: only the library's own node coordinators keep
         * that flag, and the wrapped placeables are not those, so there is nothing to mark. */
        @JvmStatic
        fun a(scope: d0_2, placeable: e0_2) {
        }

        @JvmStatic
        fun d(scope: d0_2, placeable: e0_2, x: Int, y: Int) = with(scope.scope) { placeable.placeable.place(x, y) }

        @JvmStatic
        fun f(scope: d0_2, placeable: e0_2, x: Int, y: Int) = with(scope.scope) { placeable.placeable.placeRelative(x, y) }

        @JvmStatic
        fun g(scope: d0_2, placeable: e0_2, x: Int, y: Int) = with(scope.scope) { placeable.placeable.placeRelativeWithLayer(x, y) }

        /** mask bit 4 leaves zIndex at 0, bit 8 leaves layerBlock at the default (no changes). */
        @JvmStatic
        fun h(scope: d0_2, placeable: e0_2, x: Int, y: Int, layerBlock: kotlin.jvm.functions.Function1<Any?, Any?>?, mask: Int) = with(scope.scope) {
            if (layerBlock == null || mask and 8 != 0) {
                placeable.placeable.placeWithLayer(x, y)
            } else {
                placeable.placeable.placeWithLayer(x, y) { layerBlock.invoke(this) }
            }
        }
    }
}
