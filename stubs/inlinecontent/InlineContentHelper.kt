// Stand-in for Compose's internal inline-content placement helper under a given name: pairs each
// measured inline placeable with its offset provider, or null when there is nothing to place.
package inlinecontent

object InlineContentHelper {
    @JvmStatic
    fun placeables(measured: List<*>, content: Any?): List<*>? {
        if (measured.isEmpty()) return null
        val providers = content as? List<*>
        return measured.mapIndexed { index, placeable -> Pair(placeable, providers?.getOrNull(index)) }
    }
}
