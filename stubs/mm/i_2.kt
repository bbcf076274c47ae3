// Stand-in for a Compose interaction source that holds a state under a given name: its current
// value (e).
package mm

import androidx.compose.runtime.State

class i_2(@JvmField val e: State<Any?>) : z.e0_2()
