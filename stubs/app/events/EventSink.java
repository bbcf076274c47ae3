// Stand-in (a name TypedHolder's merged cases give): a marker for holders that take events; it
// declares no members of its own.
package app.events;

public interface EventSink {
}
