// kotlinx.coroutines' Flow under a short name with its member renamed (o is collect), handing on
// to the real interface.
package f8;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public interface c_2 extends Flow<Object> {
    Object o(FlowCollector<? super Object> collector, Continuation<? super Unit> continuation);

    @Override
    default Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> continuation) {
        return o(collector, continuation);
    }
}
