// OkHttp's RealConnection under a short name with renamed fields: d is its socket, p the calls
// carried on it and j_2 the flag that keeps new exchanges off it.
package kq

import java.lang.ref.Reference
import java.net.Socket

class k_2(@JvmField var d: Socket?) {
    @JvmField
    val p: MutableList<Reference<*>> = ArrayList()

    @JvmField
    var j_2: Boolean = false
}
