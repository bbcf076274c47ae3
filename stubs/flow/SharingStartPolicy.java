// Stand-in for kotlinx.coroutines' SharingStarted.WhileSubscribed() (no stop delay, replay kept)
// under a given name: sharing runs while there are subscribers, handing on to the real policy.
package flow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingCommand;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class SharingStartPolicy implements SharingStarted {
    private final SharingStarted policy = SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE);

    @Override
    public Flow<SharingCommand> command(StateFlow<Integer> subscriptionCount) {
        return policy.command(subscriptionCount);
    }
}
