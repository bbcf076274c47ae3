/*
 * Each constant pairs the key its value is fetched under with a default whose runtime type
 * (Boolean, Integer or String) sets the flag's kind. FeatureFlagManager answers that default until
 * a value is stored. Its isEnabled is true only for a value equal to Boolean.TRUE, so only the
 * boolean flags can turn on. The others are read with getValue.
 */
package app.settings.flags;

/**
 * The app's feature flags. Each has its LaunchDarkly key and the default value used until a value
 * is stored for it: booleans start off, each link is the page it names, and AppUpdateType starts at 2 (no
 * update prompt).
 */
public enum FeatureFlag {
    /**
     * With a Boolean.FALSE default, isEnabled reports each of these as off until a stored value of
     * true takes its place.
     */
    ANALYTICS_TRACKING("analytics-tracking", Boolean.FALSE),
    ActivityInsightsEnable("activity-insights-enable", Boolean.FALSE),
    AdpAnalytics("adp-analytics", Boolean.FALSE),
    CLOUD_INFO("cloud-info", Boolean.FALSE),
    DRAWING_RESTORE("drawing-restore", Boolean.FALSE),
    DarwinMVS2("darwin-mvs2", Boolean.FALSE),
    ENABLE_SETTINGS_ON_TRIAL("enable-settings-on-trial", Boolean.FALSE),
    ENGINE_FLAG("engine-flag", Boolean.FALSE),
    /**
     * Keys need not follow the constant's name (FEATURE_ENABLE_CHRONICLE is stored as
     * "enable-chronicle"), so look a flag up by its key, not by name().
     */
    FEATURE_ENABLE_CHRONICLE("enable-chronicle", Boolean.FALSE),
    ENGINE_SETTINGS("engine-settings", Boolean.FALSE),
    FILE_LOCK_ENABLED("file-lock-enabled", Boolean.FALSE),
    FIND("find", Boolean.FALSE),
    FIND_REPLACE("find-replace", Boolean.FALSE),
    FIND_STITCH_WEB_TOOLBAR("find-stitch-web-toolbar", Boolean.FALSE),
    FormaBranding("forma-branding", Boolean.FALSE),
    KNOW_YOUR_OFFERING("know-your-offering", Boolean.FALSE),
    LAYOUT("layout", Boolean.FALSE),
    MeetOverDWGOpenShare("meet-over-dwgopen-share", Boolean.FALSE),
    NEW_DRAWING_CLOUD_INFO("new-drawing-cloud-info", Boolean.FALSE),
    OPEN_FROM_LINK("open-from-link", Boolean.FALSE),
    OXYGEN("oxygen", Boolean.FALSE),
    OXYGEN_USER_PROFILE("oxygen-user-profile", Boolean.FALSE),
    POST_LOGIN_PLAN_DIALOG("post-login-plan-dialog", Boolean.FALSE),
    RECENT_FILES("recent-files", Boolean.FALSE),
    RECENT_SYNC("recent-sync", Boolean.FALSE),
    SHARE_LINKS("share-links", Boolean.FALSE),
    SUBSCRIPTION_TIMER("subscription-timer", Boolean.FALSE),
    SourcesFeature("sources-feature", Boolean.FALSE),
    SourcesOption("sources-option", Boolean.FALSE),
    TABLE_STYLE("table-style", Boolean.FALSE),
    TFLEX_TIMER("tflex-timer", Boolean.FALSE),
    TRIAL_LEARN_MATERIAL("trial-learn-material", Boolean.FALSE),
    TRIAL_WELCOME("trial-welcome", Boolean.FALSE),
    UniversalAssistant("universal-assistant", Boolean.FALSE),
    UserProfileV2Scopes("user-profile-v2-scopes", Boolean.FALSE),
    l0("l0", Boolean.FALSE),
    usageAnalytics("usage-analytics", Boolean.FALSE),
    /**
     * These defaults are Integers, so isEnabled is false for them unless a stored Boolean true
     * replaces the default; callers read the number through getValue.
     */
    AppUpdateType("app-update-type", Integer.valueOf(2)),
    UpgradeMessageInterval("upgrade-message-interval", Integer.valueOf(7)),
    /**
     * The String flags: getValue answers the text given here until a stored value replaces it.
     */
    ForumLink("forum-link", "https://help.example.com/forums"),
    HelpLink("help-link", "https://help.example.com/"),
    NotSupportedShardedFileSupportLink("not-supported-sharded-file-support-link", ""),
    PolicyLink("policy-link", "https://www.company.example/privacy-statement"),
    SurveyUrl("survey-url", ""),
    TermsOfUseLink("terms-of-use-link", "http://m.app.example/android/EULA/tos.html"),
    TraceLearnMoreLink("trace-learn-more-link", ""),
    TroubleshootingLink("troubleshooting-link", "https://help.example.com/troubleshooting"),
    UploadFontsLearnMore("upload-fonts-learn-more", "");

    /**
     * Each key in this enum is different, so a key names exactly one constant.
     */
    public final String key;
    /**
     * Whatever type is given here is the type getValue returns while nothing is stored for the
     * flag.
     */
    public final Object defaultValue;

    FeatureFlag(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final String getFlagKey() {
        return this.key;
    }
}
