package app.events;

/** What the user did with a banner or info bar, as the analytics events report it. */
public enum BannerAction {
    OK,
    CLOSE,
    CLOSE_BANNER,
    BUY_NOW,
    START_FREE_TRIAL,
    LEARN_MORE,
    LINK,
    PLOT,
    AUTOCAD_WEB_FEATURES
}
