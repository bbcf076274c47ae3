// kotlinx.coroutines' Flow under a short name with its member renamed (o is collect): handing on
// to the real interface. A plain FlowCollector is wrapped so it hears each emitted value.
package ep;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public interface g_2<T> extends Flow<T> {
    Object o(h_2<? super T> collector, Continuation<? super Unit> continuation);

    @Override
    default Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        if (collector instanceof h_2) {
            return o((h_2<? super T>) collector, continuation);
        }
        h_2<T> wrapper = collector::emit;
        return o(wrapper, continuation);
    }
}
