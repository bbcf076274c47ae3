// Stand-in for an image loader's builder under a given name: the application context (a) whose
// cache folder holds the image cache.
package q6

import android.content.Context

class c_2(@JvmField val a: Context)
