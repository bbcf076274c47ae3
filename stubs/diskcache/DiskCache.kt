// Stand-in for a library's disk cache (OkHttp's DiskLruCache) under a given name: its monitor
// serializes work on the cache directory, and hasErrors records a failed journal write.
package diskcache

import java.io.File

class DiskCache(@JvmField val directory: File) {
    /** Set once writing the journal fails; the cache then rebuilds it before further edits. */
    @JvmField
    var hasErrors: Boolean = false
}
