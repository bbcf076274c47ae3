package app.assistant;

import logging.Logger;

import app.engine.query.k0_2;
import app.engine.query.l0;
import app.engine.query.p0_2;

public final class AssistantWebViewHolder {
    public final Logger logger = new Logger("AssistantWebViewService");
    /**
     * State starts from an AssistantWebViewState whose properties all hold defaults.
     */
    public final l0 state = new l0(p0_2.c(new AssistantWebViewState()));
    public final k0_2 events = new k0_2(p0_2.b(7), 0);
}
