package app.files

import java.io.File
import java.io.IOException

/**
 * True when both files hold the same bytes. Files of different lengths differ at once; otherwise
 * both are read side by side. A read failure is thrown as [IOException].
 */
@Throws(IOException::class)
fun sameFileContent(first: File, second: File): Boolean {
    if (first.length() != second.length()) return false
    first.inputStream().buffered().use { a ->
        second.inputStream().buffered().use { b ->
            while (true) {
                val byteA = a.read()
                if (byteA != b.read()) return false
                if (byteA == -1) return true
            }
        }
    }
}
