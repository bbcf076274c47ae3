package app.assistant;

import app.logging.AppLogger;

import app.engine.query.k0_2;
import app.engine.query.l0;
import app.engine.query.p0_2;

public final class AssistantWebViewHolder {
    public final AppLogger logger = new AppLogger("AssistantWebViewService");
    /**
     * State starts from an AssistantWebViewState whose properties all hold defaults.
     */
    public final l0 state = new l0(p0_2.c(new AssistantWebViewState()));
    public final k0_2 events = new k0_2(p0_2.b(7), 0);
}
