// Stand-in for a Compose shader brush under a given name: the shader it made for its last size (g).
package g1

import android.graphics.Shader

class q_2(@JvmField val g: Shader?)
