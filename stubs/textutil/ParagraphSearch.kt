// Stand-in for Compose's internal findParagraphByY under a given name: the index of the paragraph
// whose vertical span holds y (the first for y above, the last for y below the text).
package textutil

import text.ParagraphInfo

object ParagraphSearch {
    @JvmStatic
    fun indexForY(paragraphs: List<*>, y: Float): Int {
        if (paragraphs.isEmpty()) return 0
        val last = paragraphs[paragraphs.size - 1] as ParagraphInfo
        if (y >= last.bottom) return paragraphs.size - 1
        if (y <= (paragraphs[0] as ParagraphInfo).top) return 0
        var low = 0
        var high = paragraphs.size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val info = paragraphs[mid] as ParagraphInfo
            when {
                y < info.top -> high = mid - 1
                y >= info.bottom -> low = mid + 1
                else -> return mid
            }
        }
        return low.coerceAtMost(paragraphs.size - 1)
    }
}
