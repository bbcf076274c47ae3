// Renamed kotlin.jvm.functions.Function1 (an event callback that takes the event's arguments), handing on to the real type.
package callbacks;

import kotlin.jvm.functions.Function1;

public interface EventArgsCallback<P, R> extends Function1<P, R> {
}
