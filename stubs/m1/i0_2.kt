// Stand-in for a Compose list item's state under a given name: the item's index (k) and the shared
// counter of items shown so far (h).
package m1

import androidx.compose.runtime.MutableIntState

class i0_2(@JvmField val k: Int, @JvmField val h: MutableIntState)
