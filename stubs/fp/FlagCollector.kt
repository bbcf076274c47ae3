// Stand-in for a library flow collector under a short name (fp.FlagCollector; the library is not
// served here): it keeps the last three values it was given in the holders its caller passes.
package fp

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class FlagCollector(
    private val first: Ref.ObjectRef<Any?>,
    private val second: Ref.ObjectRef<Any?>,
    private val third: Ref.ObjectRef<Any?>,
    private val owner: Any?,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        third.element = second.element
        second.element = first.element
        first.element = value
    }
}
