/*
 * Walks the metadata of the source's element set one 8-byte word at a time and yields each slot
 * whose control byte has its high bit clear, in slot order. Each word covers eight slots, so word
 * `group` maps to slots `group * 8` to `group * 8 + 7`. Fewer than two words yields nothing.
 */
package app.chunks

class ChunkScanner(private val source: LogoutTask) {

    suspend fun SequenceScope<Any?>.scan() {
        val scatterSet = source.elementSet
        val controlBytes = scatterSet.metadata
        val slots = scatterSet.elements

        var group = 0
        val lastGroup = controlBytes.size - 2
        if (lastGroup < 0) return

        while (true) {
            val word = controlBytes[group]
            // When this equals the all-0x80 pattern, no byte in the word qualifies and the whole
            // group is skipped.
            val maskedWord = word.inv() shl 7 and word and 0x8080808080808080uL.toLong()

            // Skip groups in which no slot is occupied
            if (maskedWord != 0x8080808080808080uL.toLong()) {
                // Gives 8 before the last group and 7 at it: with group == lastGroup the
                // difference is 0, its inverse is -1, and -1 ushr 31 is 1.
                val count = 8 - ((((group - lastGroup).inv()) ushr 31))
                var remaining = word

                for (bit in 0 until count) {
                    if ((remaining and 0xFF).toInt() < 0x80) {
                        yield(slots[(group shl 3) + bit])
                    }
                    remaining = remaining shr 8
                }

                if (count != 8) return
            }

            if (group == lastGroup) break
            group++
        }
    }
}
