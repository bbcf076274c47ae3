// Stand-in (a name TypedHolder's merged cases give): a channel's sender, the producer side that
// TypedHolder.submit hands batches to.
package app.jobs;

public interface ChannelSender extends AwaitableResult {
}
