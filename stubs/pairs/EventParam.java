// Stand-in for kotlin.Pair under a renamed name (title is first, message second; callers read it
// under both names); toPair() hands it on as the real Pair.
package pairs;

import kotlin.Pair;

public final class EventParam {
    public final Object title;
    public final Object message;
    public final Object first;
    public final Object second;

    public EventParam(Object title, Object message) {
        this.title = title;
        this.message = message;
        this.first = title;
        this.second = message;
    }

    public Pair<Object, Object> toPair() {
        return new Pair<>(title, message);
    }
}
