package app.cloud2;

/** The file manager opens the legacy subscription extension page. */
public final class LegacySubscriptionAction extends UiAction {
    /** The action carries no state, so this one shared instance serves every post. */
    public static final LegacySubscriptionAction instance = new LegacySubscriptionAction();
}
