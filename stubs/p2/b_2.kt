// Stand-in for Compose text's shader-brush span (ShaderBrushSpan) under a given name: its brush (d)
// and the size it is drawn at (k, a Size state).
package p2

import androidx.compose.runtime.MutableState

class b_2(@JvmField val d: g1.q_2, @JvmField val k: MutableState<Any?>)
