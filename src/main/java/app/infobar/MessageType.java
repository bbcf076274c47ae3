package app.infobar;

/**
 * The banners shown over the canvas. InfoBarMessageManager builds each banner's text, buttons and
 * style from the constant's position, so the first 26 keep that order. The queue shows the lowest
 * priority level first; a new plot message replaces the queued one of the same level.
 */
public enum MessageType {
    LOCATING_XREF(Priority.LOW),
    RESOLVED_XREFS(Priority.LOW),
    MISSING_XREF_FILES(Priority.MEDIUM),
    CONNECT_TO_CLOUD(Priority.MEDIUM),
    MISSING_FONTS(Priority.MEDIUM),
    VIEW_ONLY_DXF(Priority.HIGH),
    DRAWING_COPIED(Priority.MEDIUM),
    SHARE_FOR_VIEW_ONLY(Priority.HIGH),
    ACC_SHARE_LINK_VIEW_ONLY(Priority.HIGH),
    ACC_ACCOUNT_VIEW_ONLY(Priority.HIGH),
    INCOMPATIBLE_OBJECTS_FOR_VIEW_ONLY(Priority.HIGH),
    VIEW_ONLY_TRACE(Priority.HIGH),
    VIEW_ONLY_ADSK_DRIVE(Priority.HIGH),
    VIEW_ONLY_SHARE_LINK(Priority.HIGH),
    VIEW_ONLY_FILE_LOCKED(Priority.HIGH),
    UPGRADE_SUBSCRIPTION(Priority.MEDIUM),
    SUBSCRIPTION_BENEFIT(Priority.LOW),
    TFLEX_LICENSE_VERIFICATION_ERROR(Priority.HIGHEST),
    TRIAL_END_DAYS_COUNTER(Priority.MEDIUM),
    TRIAL_USER_LEARN_MATERIAL(Priority.LOW),
    PLOT_IN_PROGRESS(Priority.PLOT),
    PLOT_COMPLETED(Priority.PLOT),
    PLOT_FAILED(Priority.PLOT),
    PLOT_NO_NETWORK(Priority.PLOT),
    MULTI_USER_MARKUP_TRACE_OPEN_SUCCESS(Priority.MEDIUM),
    MULTI_USER_MARKUP_TRACE_OPEN_FAILED(Priority.MEDIUM);

    public final Priority priority;

    MessageType(Priority priority) {
        this.priority = priority;
    }

    /** A banner's rank in the queue: a lower level is shown first. */
    public enum Priority {
        HIGHEST(0),
        PLOT(1),
        HIGH(2),
        MEDIUM(3),
        LOW(4);

        public final int level;

        Priority(int level) {
            this.level = level;
        }
    }
}
