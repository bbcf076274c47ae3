// Stand-in for a library's disk cache under a given name: only its monitor is used, to serialize
// work on the cache directory.
package diskcache

import java.io.File

class DiskCache(@JvmField val directory: File)
