// Stand-in for kotlin.Pair under a given name, with first and second as fields.
package tuples;

public final class EventParam {
    public final Object first;
    public final Object second;

    public EventParam(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
