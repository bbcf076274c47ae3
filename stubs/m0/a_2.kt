// Stand-in for a Compose state holder under a given name: its on/off state (y), which a click flips.
package m0

import androidx.compose.runtime.MutableState

class a_2(@JvmField val y: MutableState<Any?>)
