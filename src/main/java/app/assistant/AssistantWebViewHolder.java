/*
 * Groups the assistant web view's logger, its state flow seeded with a default
 * AssistantWebViewState, and its event flow.
 */
package app.assistant;

import logging.Logger;

import app.engine.query.k0_2;
import app.engine.query.l0;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AssistantWebViewHolder {
    public final Logger logger = new Logger("AssistantWebViewService");
    public final l0 state = new l0(StateFlowKt.MutableStateFlow(new AssistantWebViewState()));
    /**
     * With no replay, no extra buffer and SUSPEND, an emit suspends until subscribers receive the
     * value, and a value emitted with no subscribers is not kept.
     */
    public final k0_2 events = new k0_2(SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND), 0);
}
