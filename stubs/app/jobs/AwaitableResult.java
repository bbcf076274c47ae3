// Stand-in (a name TypedHolder's merged cases give): the sending side of a channel that items are
// offered to.
package app.jobs;

public interface AwaitableResult {
    void send(Object item);
}
