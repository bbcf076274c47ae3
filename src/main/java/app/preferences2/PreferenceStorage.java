/*
 * Gathers the app's persisted settings and one-time flags behind typed getters and setters over
 * one lazily opened SharedPreferences. Each setting is a delegate object built in the constructor
 * with its own key and default. Each accessor passes its delegate this object and the KProperty at
 * a fixed position in $$delegatedProperties. The polar angle, intro-pending and tracing-disclaimer
 * values skip the delegates and use the preferences directly. A PreferenceChangeListener holding
 * this object can republish layout-type and usage-statistics changes through layoutChanges and
 * usageStatisticsChanges, reading the new values back through this object's getters.
 */
package app.preferences2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.k0_2;

import com.google.gson.internal.f_2;

import java.util.Locale;

import app.actions.SwitchLambda;

import app.cloud2.ColorPalette;

import delegates.IntPref;

import app.filebrowser.DefaultsCompanion;
import app.filebrowser.MeasurementSystem;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import app.checks.Reflection;

import kotlin.LazyKt;

import kotlin.reflect.KProperty;

import app.lifecycle.EvaluationStore;

/**
 * All delegates share the prefs Lazy, so the preferences object is created once, by whichever
 * accessor reads first, and every setting lives in that one store.
 */
public final class PreferenceStorage {
    public final IntPref drawingOpenedBySubscriberCount$delegate;
    public final EvaluationStore lastLoggedInUser$delegate;
    public final LongPref lastFlexibleUpdateWarningDate$delegate;
    public final f_2 lastLoginIsTrialMode$delegate;
    /**
     * Receives the re-read layout type from preferenceListener when the pref_layout_type key
     * changes.
     */
    public final k0_2 layoutChanges;
    public final f_2 legacySubscriptionExtensionShown$delegate;
    public final f_2 mouseAttached$delegate;
    public final IntPref modelSpaceColor$delegate;
    public final IntPref paperSpaceColor$delegate;
    public final IntPref pricingPageAppearanceCount$delegate;
    public final f_2 privacyMarkupConsumed$delegate;
    public final f_2 railHintEnabled$delegate;
    public final f_2 reportsEnabled$delegate;
    public final IntPref selectedLayoutType$delegate;
    /**
     * Holds this object as its owner and reads back through getSelectedLayoutType and
     * getSendUsageStatistics, so it relies on layoutChanges and usageStatisticsChanges being
     * assigned.
     */
    public final PreferenceChangeListener preferenceListener;
    public final IntPref settingsAutoSnap$delegate;
    public final IntPref settingsOSMode$delegate;
    public final StringSetPref settingsPolarAngle$delegate;
    public final f_2 showAdskDriveError$delegate;
    public final f_2 subscriptionBenefitInfoShown$delegate;
    public final f_2 stylusAttached$delegate;
    public final f_2 trialEndedDismissed$delegate;
    /**
     * Receives the re-read usage-statistics flag from preferenceListener when
     * pref_send_usage_statistics changes.
     */
    public final k0_2 usageStatisticsChanges;
    public final f_2 userDropped$delegate;
    /**
     * Typed so the direct accessors can call getValue() without a cast; the same instance is
     * handed to every delegate.
     */
    public final Lazy<SharedPreferences> prefs;
    public final f_2 sendUsageStatistics$delegate;
    public final IntPref defaultDrawingTemplate$delegate;
    public final f_2 drawingImported$delegate;
    public final LongPref welcomeDialogDismissedTime$delegate;
    public final f_2 welcomeDialogDismissed$delegate;
    public final f_2 crossPlatformDialogShown$delegate;
    public final f_2 markupImportedFirstTimeConsumed$delegate;
    public final EvaluationStore distoLastConnectedDevice$delegate;
    public final f_2 drawingModified$delegate;
    public final IntPref freeOpenCount$delegate;
    public final f_2 trackSubscriptionBenefit$delegate;
    public final LongPref subscriptionBenefitStart$delegate;
    public final f_2 showOpenTutorial$delegate;
    public final f_2 markupImportIntroShown$delegate;
    public final f_2 traceOnboardingShown$delegate;
    public final f_2 defaultInputLog$delegate;
    public final f_2 defaultInputLog1$delegate;

    /**
     * Accessors take their KProperty by position, so entry i must describe the property whose
     * getter and setter pass index i. New entries belong at the end, or every later index used
     * below has to shift with them.
     */
    public static final KProperty[] $$delegatedProperties;
    public static final PreferencesCompanion Companion;

    static {
        MutablePropertyReference1Impl selectedLayoutTypeRef = new MutablePropertyReference1Impl(PreferenceStorage.class, "selectedLayoutType", "getSelectedLayoutType()I", 0);
        // This only dereferences the factory: class initialization stops with a
        // NullPointerException if the factory is null, and the returned class is discarded.
        Reflection.factory.getClass();
        $$delegatedProperties = new KProperty[]{selectedLayoutTypeRef,
                new MutablePropertyReference1Impl(PreferenceStorage.class, "sendUsageStatistics", "getSendUsageStatistics()Z", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "lastLoggedInUser", "getLastLoggedInUser()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "userDropped", "getUserDropped()Z", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "drawingImported", "getDrawingImported()Z", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "welcomeDialogDismissed", "getWelcomeDialogDismissed()Z", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "legacySubscriptionExtensionShown", "getLegacySubscriptionExtensionShown()Z", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "welcomeDialogDismissedTime", "getWelcomeDialogDismissedTime()J", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "lastLoginIsTrialMode", "getLastLoginIsTrialMode()Z", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "trialEndedDismissed", "getTrialEndedDismissed()Z", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "welcomeFreeShowsProFeaturesDismissedTime",
                        "getWelcomeFreeShowsProFeaturesDismissedTime()J", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "defaultDrawingTemplate", "getDefaultDrawingTemplate()I", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "pricingPageAppearanceCount", "getPricingPageAppearanceCount()I", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "reportsEnabledShown", "getReportsEnabledShown()Z", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "isCrossPlatformDialogShown", "isCrossPlatformDialogShown()Z", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "privacyMarkupConsumed", "getPrivacyMarkupConsumed()Z", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "markupImportedFirstTimeConsumed", "getMarkupImportedFirstTimeConsumed()Z", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "distoLastConnectedDevice", "getDistoLastConnectedDevice()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "modelSpaceColor", "getModelSpaceColor()I", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "paperSpaceColor", "getPaperSpaceColor()I", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "settingsPolarAngle", "getSettingsPolarAngle()F", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "settingsOSMode", "getSettingsOSMode()I", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "settingsAutoSnap", "getSettingsAutoSnap()I", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "stylusAttached", "getStylusAttached()Z", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "mouseAttached", "getMouseAttached()Z", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "railHintEnabled", "getRailHintEnabled()Z", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "showAdskDriveError", "getShowAdskDriveError()Z", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "lastFlexibleUpdateWarningDate", "getLastFlexibleUpdateWarningDate()J", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "subscriptionBenefitInfoShown", "getSubscriptionBenefitInfoShown()Z", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "drawingOpenedBySubscriberCount", "getDrawingOpenedBySubscriberCount()I", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "drawingModified", "getDrawingModified()Z", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "freeOpenCount", "getFreeOpenCount()I", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "trackSubscriptionBenefit", "getTrackSubscriptionBenefit()Z", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "subscriptionBenefitStart", "getSubscriptionBenefitStart()J", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "showOpenTutorial", "getShowOpenTutorial()Z", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "markupImportIntroShown", "getMarkupImportIntroShown()Z", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "traceOnboardingShown", "getTraceOnboardingShown()Z", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "consentDialogShown", "getConsentDialogShown()Z", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "defaultInputLog", "getDefaultInputLog()Z", 0),
                new MutablePropertyReference1Impl(PreferenceStorage.class, "defaultInputLog1", "getDefaultInputLog1()Z", 0)};
        // Assigned after the property table, so the table is complete by the time Companion
        // exists.
        Companion = new PreferencesCompanion();
    }

    /**
     * These strings are the names the values are stored under on the device; a renamed key no
     * longer finds what was stored under the old name.
     */
    private static final String PREF_SELECTED_LAYOUT_TYPE = "pref_layout_type";
    private static final String PREF_SEND_USAGE_STATISTICS = "pref_send_usage_statistics";
    private static final String PREF_LAST_LOGGED_IN_USER = "pref_last_logged_in_user";
    private static final String PREF_USER_DROPPED = "pref_user_dropped";
    private static final String PREF_DRAWING_IMPORTED = "pref_drawing_imported";
    private static final String PREF_WELCOME_DIALOG_DISMISSED = "pref_welcome_dialog_dismissed";
    private static final String PREF_LEGACY_SUBSCRIPTION_EXTENSION_DIALOG_SHOWN = "pref_legacy_subscription_extension_dialog_shown";
    private static final String PREF_WELCOME_DIALOG_DISMISSED_TIME = "pref_welcome_dialog_dismissed_time";
    private static final String PREF_LAST_LOGIN_IS_TRIAL_MODE = "pref_last_login_is_trial_mode_v2";
    private static final String PREF_TRIAL_ENDED_DISMISSED = "pref_trial_ended_dismissed_v2";
    private static final String PREF_WELCOME_FREE_SHOWS_PRO_FEATURES_DIALOG_SHOWN_TIME = "pref_welcome_free_shows_pro_features_dismissed_time_v2";
    /**
     * Stores the drawing template; the template chosen from the locale in the constructor is only
     * handed over as this key's default.
     */
    private static final String PREF_IS_METRIC_BASED = "pref_default_drawing_template";
    private static final String PREF_ALREADY_APPEARED_PRICING_PAGE = "pref_pricing_page_appearance_count";
    private static final String PREF_REPORTS_ENABLED_SETTINGS_SHOWN = "pref_reports_enabled";
    private static final String PREF_CROSS_PLATFORM_DIALOG_SHOWN = "pref_cross_platform_shown";
    private static final String PREF_PRIVACY_MARKUP_CONSUMED = "pref_privacy_markup";
    private static final String PREF_MARKUP_IMPORTED_FIRST_TIME_CONSUMED = "pref_markup_imported_first_time";
    private static final String PREF_DISTO_LAST_CONNECTED_DEVICE = "pref_disto_last_connected_device";
    private static final String PREF_MODEL_SPACE_COLOR = "pref_setting_model_space_color";
    private static final String PREF_PAPER_SPACE_COLOR = "pref_setting_paper_space_color";
    private static final String PREF_SETTINGS_POLAR_ANGLE = "pref_setting_polar_angle";
    private static final String PREF_SETTINGS_OSMODE = "pref_setting_osmode";
    private static final String PREF_SETTINGS_AUTO_SNAP = "pref_setting_auto_snap";
    private static final String PREF_STYLUS_ATTACHED = "pref_stylus_attached";
    private static final String PREF_MOUSE_ATTACHED = "pref_mouse_attached";
    private static final String PREF_RAILS_HINT = "pref_rail_hint";
    private static final String PREF_ADSK_ERROR = "pref_adsk_error";
    private static final String PREF_LAST_UPDATE_WARNING = "pref_last_flexible_update_warning";
    private static final String PREF_SUBSCRIPTION_BENEFIT_INFO_SHOWN = "pref_subscription_benefit_info_shown";
    private static final String PREF_DRAWING_OPENED_BY_SUBSCRIBER_COUNT = "pref_drawing_opened_by_subscriber_count";
    private static final String PREF_DRAWING_MODIFIED = "pref_drawing_modified";
    private static final String PREF_FREE_OPEN_COUNT = "pref_free_open_count";
    private static final String PREF_TRACK_SUBSCRIPTION_BENEFIT = "pref_track_subscription_benefit";
    private static final String PREF_SUBSCRIPTION_BENEFIT_START = "pref_subscription_benefit_start";
    private static final String PREF_SHOW_OPEN_TUTORIAL = "pref_show_open_tutorial";
    private static final String PREF_MARKUP_IMPORT_INTRO_SHOWN = "pref_markup_import_intro_shown";
    private static final String PREF_TRACE_ONBOARDING_SHOWN = "pref_trace_onboarding_shown";
    // Set once the first stylus (defaultInputLog) or mouse (defaultInputLog1) input was reported.
    private static final String PREF_DEFAULT_INPUT_LOG = "pref_default_input_log";
    private static final String PREF_DEFAULT_INPUT_LOG_1 = "pref_default_input_log_1";

    /**
     * Builds every delegate with the shared prefs, its key and its default. Only three defaults
     * depend on the device: defaultDrawingTemplate depends on the locale, and the two colors
     * depend on context.
     */
    public PreferenceStorage(Context context) {
        int defaultTemplate;

        // A null context is rejected before anything is built.
        Intrinsics.checkNotNullParameter(context, "context");
        // LazyKt.lazy runs SwitchLambda, which is given the context and this object, at most once,
        // on the first prefs.getValue().
        this.prefs = LazyKt.lazy(new SwitchLambda(context, 15, this));
        // Built before layoutChanges and usageStatisticsChanges are assigned; it only reaches them
        // when a preference change is delivered to it.
        this.preferenceListener = new PreferenceChangeListener(this);
        this.selectedLayoutType$delegate = new IntPref(this.prefs, PREF_SELECTED_LAYOUT_TYPE, 0, 12);
        this.layoutChanges = new k0_2();
        // Usage statistics default to on.
        this.sendUsageStatistics$delegate = new f_2(this.prefs, PREF_SEND_USAGE_STATISTICS, true);
        this.usageStatisticsChanges = new k0_2();
        this.lastLoggedInUser$delegate = new EvaluationStore(this.prefs, PREF_LAST_LOGGED_IN_USER, "");
        this.userDropped$delegate = new f_2(this.prefs, PREF_USER_DROPPED, false);
        this.drawingImported$delegate = new f_2(this.prefs, PREF_DRAWING_IMPORTED, false);
        this.welcomeDialogDismissed$delegate = new f_2(this.prefs, PREF_WELCOME_DIALOG_DISMISSED, false);
        this.legacySubscriptionExtensionShown$delegate = new f_2(this.prefs, PREF_LEGACY_SUBSCRIPTION_EXTENSION_DIALOG_SHOWN, false);
        // Through LongPref's fallback, getWelcomeDialogDismissedTime returns 0 until a time is
        // written.
        this.welcomeDialogDismissedTime$delegate = new LongPref(this.prefs, PREF_WELCOME_DIALOG_DISMISSED_TIME, 0L);
        this.lastLoginIsTrialMode$delegate = new f_2(this.prefs, PREF_LAST_LOGIN_IS_TRIAL_MODE, false);
        this.trialEndedDismissed$delegate = new f_2(this.prefs, PREF_TRIAL_ENDED_DISMISSED, false);
        new LongPref(this.prefs, PREF_WELCOME_FREE_SHOWS_PRO_FEATURES_DIALOG_SHOWN_TIME, 0L);

        // Locale.getDefault() is read during construction, so the template default reflects the
        // locale at that moment; a later locale change does not alter it for this instance.
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String countryCode = locale.getCountry();
        Intrinsics.checkNotNullExpressionValue(countryCode, "getCountry(...)");
        Locale locale2 = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale2, "getDefault(...)");
        // Upper-casing makes the match independent of the case that getCountry returns.
        String upperCase = countryCode.toUpperCase(locale2);
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
        // these countries get template 1, every other country template 0
        switch (upperCase) {
            case "GB":
            case "LR":
            case "MM":
            case "US": {
                DefaultsCompanion companion = MeasurementSystem.Companion;
                defaultTemplate = 1;
                break;
            }
            default: {
                DefaultsCompanion companion = MeasurementSystem.Companion;
                defaultTemplate = 0;
                break;
            }
        }

        this.defaultDrawingTemplate$delegate = new IntPref(this.prefs, PREF_IS_METRIC_BASED, defaultTemplate, 12);
        this.pricingPageAppearanceCount$delegate = new IntPref(this.prefs, PREF_ALREADY_APPEARED_PRICING_PAGE, 0, 12);
        this.reportsEnabled$delegate = new f_2(this.prefs, PREF_REPORTS_ENABLED_SETTINGS_SHOWN, false);
        this.crossPlatformDialogShown$delegate = new f_2(this.prefs, PREF_CROSS_PLATFORM_DIALOG_SHOWN, false);
        this.privacyMarkupConsumed$delegate = new f_2(this.prefs, PREF_PRIVACY_MARKUP_CONSUMED, false);
        this.markupImportedFirstTimeConsumed$delegate = new f_2(this.prefs, PREF_MARKUP_IMPORTED_FIRST_TIME_CONSUMED, false);
        this.distoLastConnectedDevice$delegate = new EvaluationStore(this.prefs, PREF_DISTO_LAST_CONNECTED_DEVICE, "");
        // Both color defaults are resolved from context once, here, and are not resolved again on
        // later reads.
        this.modelSpaceColor$delegate = new IntPref(this.prefs, PREF_MODEL_SPACE_COLOR, ColorPalette.SLATE.resolve(context), 12);
        this.paperSpaceColor$delegate = new IntPref(this.prefs, PREF_PAPER_SPACE_COLOR, ColorPalette.WHITE.resolve(context), 12);
        this.settingsPolarAngle$delegate = new StringSetPref(this.prefs);
        this.settingsOSMode$delegate = new IntPref(this.prefs, PREF_SETTINGS_OSMODE, 4279, 12);
        this.settingsAutoSnap$delegate = new IntPref(this.prefs, PREF_SETTINGS_AUTO_SNAP, 29, 12);
        this.stylusAttached$delegate = new f_2(this.prefs, PREF_STYLUS_ATTACHED, false);
        this.mouseAttached$delegate = new f_2(this.prefs, PREF_MOUSE_ATTACHED, false);
        // The rail hint and the drive-error flag default to true, unlike most flags here, which
        // default to false.
        this.railHintEnabled$delegate = new f_2(this.prefs, PREF_RAILS_HINT, true);
        this.showAdskDriveError$delegate = new f_2(this.prefs, PREF_ADSK_ERROR, true);
        this.lastFlexibleUpdateWarningDate$delegate = new LongPref(this.prefs, PREF_LAST_UPDATE_WARNING, 0L);
        this.subscriptionBenefitInfoShown$delegate = new f_2(this.prefs, PREF_SUBSCRIPTION_BENEFIT_INFO_SHOWN, false);
        this.drawingOpenedBySubscriberCount$delegate = new IntPref(this.prefs, PREF_DRAWING_OPENED_BY_SUBSCRIBER_COUNT, 0, 12);
        this.drawingModified$delegate = new f_2(this.prefs, PREF_DRAWING_MODIFIED, false);
        this.freeOpenCount$delegate = new IntPref(this.prefs, PREF_FREE_OPEN_COUNT, 0, 12);
        this.trackSubscriptionBenefit$delegate = new f_2(this.prefs, PREF_TRACK_SUBSCRIPTION_BENEFIT, false);
        // Reads as 0 through LongPref's fallback until a start time is written.
        this.subscriptionBenefitStart$delegate = new LongPref(this.prefs, PREF_SUBSCRIPTION_BENEFIT_START, 0L);
        // The open tutorial shows until it is turned off.
        this.showOpenTutorial$delegate = new f_2(this.prefs, PREF_SHOW_OPEN_TUTORIAL, true);
        this.markupImportIntroShown$delegate = new f_2(this.prefs, PREF_MARKUP_IMPORT_INTRO_SHOWN, false);
        this.traceOnboardingShown$delegate = new f_2(this.prefs, PREF_TRACE_ONBOARDING_SHOWN, false);
        this.defaultInputLog$delegate = new f_2(this.prefs, PREF_DEFAULT_INPUT_LOG, false);
        this.defaultInputLog1$delegate = new f_2(this.prefs, PREF_DEFAULT_INPUT_LOG_1, false);
    }

    /**
     * Uses index 0 of the table; preferenceListener calls this after pref_layout_type changes to
     * get the value it republishes.
     */
    public final int getSelectedLayoutType() {
        KProperty property = $$delegatedProperties[0];
        return this.selectedLayoutType$delegate.getValue(this, property);
    }

    /**
     * Index 1, the other getter preferenceListener calls, for pref_send_usage_statistics. Boolean
     * settings are read through the delegate's j and written through its k.
     */
    public final boolean getSendUsageStatistics() {
        KProperty property = $$delegatedProperties[1];
        return this.sendUsageStatistics$delegate.j(this, property);
    }

    /**
     * This class writes index 4 but never reads it.
     */
    public final void setDrawingImported(boolean drawingImported) {
        KProperty property = $$delegatedProperties[4];
        this.drawingImported$delegate.k(this, property, drawingImported);
    }

    /**
     * Index 2, the same slot getLastLoggedInUser reads.
     */
    public final void setLastLoggedInUser(String lastLoggedInUser) {
        KProperty property = $$delegatedProperties[2];
        this.lastLoggedInUser$delegate.setValue(this, property, lastLoggedInUser);
    }

    public final String getLastLoggedInUser() {
        KProperty property = $$delegatedProperties[2];
        // The delegate's result is cast to String.
        return (String) this.lastLoggedInUser$delegate.getValue(this, property);
    }

    /**
     * Set once the last-used-user screen has been shown; index 3.
     */
    public final boolean getUserDropped() {
        KProperty property = $$delegatedProperties[3];
        return this.userDropped$delegate.j(this, property);
    }

    /**
     * Writes index 3, the slot getUserDropped reads.
     */
    public final void setUserDropped(boolean userDropped) {
        KProperty property = $$delegatedProperties[3];
        this.userDropped$delegate.k(this, property, userDropped);
    }

    public final int getPricingPageAppearanceCount() {
        KProperty property = $$delegatedProperties[12];
        // Index 12; the count is stored exactly as given, and this class never adds to it.
        return this.pricingPageAppearanceCount$delegate.getValue(this, property);
    }

    public final void setPricingPageAppearanceCount(int count) {
        KProperty property = $$delegatedProperties[12];
        this.pricingPageAppearanceCount$delegate.setValue(this, property, count);
    }

    /** When the flexible app-update prompt was last shown, in epoch milliseconds (0 = never). */
    public final long getLastFlexibleUpdateWarningDate() {
        KProperty property = $$delegatedProperties[27];
        // LongPref.getValue returns a boxed Long, which is unwrapped here.
        return this.lastFlexibleUpdateWarningDate$delegate.getValue(this, property).longValue();
    }

    public final void setLastFlexibleUpdateWarningDate(long time) {
        KProperty property = $$delegatedProperties[27];
        this.lastFlexibleUpdateWarningDate$delegate.setValue(this, property, time);
    }

    public final int getModelSpaceColor() {
        // Index 18 belongs to the model color and 19 to the paper color; each getter must use the
        // same index as its setter.
        KProperty property = $$delegatedProperties[18];
        return this.modelSpaceColor$delegate.getValue(this, property);
    }

    public final int getPaperSpaceColor() {
        KProperty property = $$delegatedProperties[19];
        return this.paperSpaceColor$delegate.getValue(this, property);
    }

    public final void setModelSpaceColor(int value) {
        KProperty property = $$delegatedProperties[18];
        this.modelSpaceColor$delegate.setValue(this, property, value);
    }

    public final void setPaperSpaceColor(int value) {
        KProperty property = $$delegatedProperties[19];
        this.paperSpaceColor$delegate.setValue(this, property, value);
    }

    /**
     * The polar angle's delegate keeps only the preferences handle, so the key and the default
     * (90 degrees, the engine's own polar increment) are read here.
     */
    public final float getSettingsPolarAngle() {
        // If the key holds a value of another type, SharedPreferences.getFloat throws
        // ClassCastException instead of returning 90.
        return ((SharedPreferences) this.settingsPolarAngle$delegate.prefs.getValue()).getFloat(PREF_SETTINGS_POLAR_ANGLE, 90.0f);
    }

    /**
     * Writes the key the getter reads; apply updates memory at once and finishes the disk write in
     * the background.
     */
    public final void setSettingsPolarAngle(float value) {
        ((SharedPreferences) this.settingsPolarAngle$delegate.prefs.getValue()).edit().putFloat(PREF_SETTINGS_POLAR_ANGLE, value).apply();
    }

    public final int getSettingsOSMode() {
        // Index 21; index 20 belongs to the polar angle, whose accessors do not use it.
        KProperty property = $$delegatedProperties[21];
        return this.settingsOSMode$delegate.getValue(this, property);
    }

    public final void setSettingsOSMode(int value) {
        KProperty property = $$delegatedProperties[21];
        this.settingsOSMode$delegate.setValue(this, property, value);
    }

    public final int getSettingsAutoSnap() {
        // Index 22, shared by this getter and setSettingsAutoSnap.
        KProperty property = $$delegatedProperties[22];
        return this.settingsAutoSnap$delegate.getValue(this, property);
    }

    public final void setSettingsAutoSnap(int value) {
        KProperty property = $$delegatedProperties[22];
        this.settingsAutoSnap$delegate.setValue(this, property, value);
    }

    public final boolean getWelcomeDialogDismissed() {
        // Index 5; the matching dismissal time is at index 7.
        KProperty property = $$delegatedProperties[5];
        return this.welcomeDialogDismissed$delegate.j(this, property);
    }

    public final void setWelcomeDialogDismissed(boolean value) {
        KProperty property = $$delegatedProperties[5];
        this.welcomeDialogDismissed$delegate.k(this, property, value);
    }

    public final long getWelcomeDialogDismissedTime() {
        // The Long from LongPref is unboxed on return, so the result is 0 until a time is written.
        KProperty property = $$delegatedProperties[7];
        return this.welcomeDialogDismissedTime$delegate.getValue(this, property);
    }

    public final void setWelcomeDialogDismissedTime(long value) {
        KProperty property = $$delegatedProperties[7];
        this.welcomeDialogDismissedTime$delegate.setValue(this, property, value);
    }

    public final boolean getLegacySubscriptionExtensionShown() {
        // Index 6, shared with the setter below.
        KProperty property = $$delegatedProperties[6];
        return this.legacySubscriptionExtensionShown$delegate.j(this, property);
    }

    public final void setLegacySubscriptionExtensionShown(boolean value) {
        KProperty property = $$delegatedProperties[6];
        this.legacySubscriptionExtensionShown$delegate.k(this, property, value);
    }

    public final boolean getLastLoginIsTrialMode() {
        // Index 8. The key ends in _v2, so it is a separate entry from any key without that
        // suffix.
        KProperty property = $$delegatedProperties[8];
        return this.lastLoginIsTrialMode$delegate.j(this, property);
    }

    public final void setLastLoginIsTrialMode(boolean value) {
        KProperty property = $$delegatedProperties[8];
        this.lastLoginIsTrialMode$delegate.k(this, property, value);
    }

    public final boolean getTrialEndedDismissed() {
        // Index 9, shared with setTrialEndedDismissed.
        KProperty property = $$delegatedProperties[9];
        return this.trialEndedDismissed$delegate.j(this, property);
    }

    public final void setTrialEndedDismissed(boolean value) {
        KProperty property = $$delegatedProperties[9];
        this.trialEndedDismissed$delegate.k(this, property, value);
    }

    public final boolean isCrossPlatformDialogShown() {
        // Index 14 names isCrossPlatformDialogShown, matching this getter's own name.
        KProperty property = $$delegatedProperties[14];
        return this.crossPlatformDialogShown$delegate.j(this, property);
    }

    public final void setCrossPlatformDialogShown(boolean value) {
        KProperty property = $$delegatedProperties[14];
        this.crossPlatformDialogShown$delegate.k(this, property, value);
    }

    public final boolean getShowAdskDriveError() {
        // Index 26; this flag reads true until it is set false.
        KProperty property = $$delegatedProperties[26];
        return this.showAdskDriveError$delegate.j(this, property);
    }

    public final void setShowAdskDriveError(boolean value) {
        KProperty property = $$delegatedProperties[26];
        this.showAdskDriveError$delegate.k(this, property, value);
    }

    public final boolean getSubscriptionBenefitInfoShown() {
        // Index 28, shared with the setter below.
        KProperty property = $$delegatedProperties[28];
        return this.subscriptionBenefitInfoShown$delegate.j(this, property);
    }

    public final void setSubscriptionBenefitInfoShown(boolean value) {
        KProperty property = $$delegatedProperties[28];
        this.subscriptionBenefitInfoShown$delegate.k(this, property, value);
    }

    /** How many drawings a subscriber has opened; the CSAT survey banner waits for two. */
    public final int getDrawingOpenedBySubscriberCount() {
        KProperty property = $$delegatedProperties[29];
        // Index 29, shared with setDrawingOpenedBySubscriberCount.
        return this.drawingOpenedBySubscriberCount$delegate.getValue(this, property);
    }

    public final void setDrawingOpenedBySubscriberCount(int count) {
        KProperty property = $$delegatedProperties[29];
        this.drawingOpenedBySubscriberCount$delegate.setValue(this, property, count);
    }

    public final boolean getDrawingModified() {
        // From here on the KProperty is read inline; this pair uses index 30.
        return this.drawingModified$delegate.j(this, $$delegatedProperties[30]);
    }

    public final void setDrawingModified(boolean value) {
        this.drawingModified$delegate.k(this, $$delegatedProperties[30], value);
    }

    public final int getFreeOpenCount() {
        // Index 31; reads the IntPref default of 0 until a count is written.
        return this.freeOpenCount$delegate.getValue(this, $$delegatedProperties[31]);
    }

    public final void setFreeOpenCount(int value) {
        this.freeOpenCount$delegate.setValue(this, $$delegatedProperties[31], value);
    }

    public final boolean getTrackSubscriptionBenefit() {
        // Index 32, shared with setTrackSubscriptionBenefit.
        return this.trackSubscriptionBenefit$delegate.j(this, $$delegatedProperties[32]);
    }

    public final void setTrackSubscriptionBenefit(boolean value) {
        this.trackSubscriptionBenefit$delegate.k(this, $$delegatedProperties[32], value);
    }

    public final long getSubscriptionBenefitStart() {
        // Index 33; 0 through LongPref's fallback until a start time is written.
        return this.subscriptionBenefitStart$delegate.getValue(this, $$delegatedProperties[33]);
    }

    public final void setSubscriptionBenefitStart(long value) {
        this.subscriptionBenefitStart$delegate.setValue(this, $$delegatedProperties[33], value);
    }

    public final boolean getShowOpenTutorial() {
        return this.showOpenTutorial$delegate.j(this, $$delegatedProperties[34]);
    }

    public final void setShowOpenTutorial(boolean value) {
        this.showOpenTutorial$delegate.k(this, $$delegatedProperties[34], value);
    }

    public final boolean getStylusAttached() {
        // Index 23 for the stylus flag and 24 for the mouse flag below.
        return this.stylusAttached$delegate.j(this, $$delegatedProperties[23]);
    }

    public final void setStylusAttached(boolean value) {
        this.stylusAttached$delegate.k(this, $$delegatedProperties[23], value);
    }

    public final boolean getMouseAttached() {
        return this.mouseAttached$delegate.j(this, $$delegatedProperties[24]);
    }

    public final void setMouseAttached(boolean value) {
        this.mouseAttached$delegate.k(this, $$delegatedProperties[24], value);
    }

    public final boolean getRailHintEnabled() {
        // Index 25; this flag reads true until it is set false.
        return this.railHintEnabled$delegate.j(this, $$delegatedProperties[25]);
    }

    public final void setRailHintEnabled(boolean value) {
        this.railHintEnabled$delegate.k(this, $$delegatedProperties[25], value);
    }

    public final boolean getMarkupImportIntroShown() {
        // Read-only here, like getTraceOnboardingShown; this one uses index 35 and that one 36.
        return this.markupImportIntroShown$delegate.j(this, $$delegatedProperties[35]);
    }

    public final boolean getTraceOnboardingShown() {
        return this.traceOnboardingShown$delegate.j(this, $$delegatedProperties[36]);
    }

    /** Whether the usage reports notice (the consent panel or the informational dialog) was shown: the slot both record. */
    public final boolean getConsentDialogShown() {
        // Reads the reportsEnabled delegate, key pref_reports_enabled, with the KProperty at index
        // 13, named reportsEnabledShown.
        return this.reportsEnabled$delegate.j(this, $$delegatedProperties[13]);
    }

    public final boolean getDefaultInputLog() {
        // Index 38 for this flag and 39 for defaultInputLog1; both start false.
        return this.defaultInputLog$delegate.j(this, $$delegatedProperties[38]);
    }

    public final void setDefaultInputLog(boolean value) {
        this.defaultInputLog$delegate.k(this, $$delegatedProperties[38], value);
    }

    public final boolean getDefaultInputLog1() {
        return this.defaultInputLog1$delegate.j(this, $$delegatedProperties[39]);
    }

    public final void setDefaultInputLog1(boolean value) {
        this.defaultInputLog1$delegate.k(this, $$delegatedProperties[39], value);
    }

    /**
     * The stored consent answer still stands: it was asked for (and so recorded) on this device.
     */
    public final boolean isConsentValid() {
        // Returns exactly what getConsentDialogShown returns; no other value is checked.
        return getConsentDialogShown();
    }

    /** Whether the start-working intro is still to be left for the sources screen. */
    public final boolean getIntroPending() {
        // Bypasses the delegates and reads the key directly, returning false while the key is
        // absent.
        return this.prefs.getValue().getBoolean(PREF_INTRO_PENDING, false);
    }

    public final void updateIntroFlag(boolean pending) {
        // apply makes the new value visible to getIntroPending at once, while the disk write
        // finishes later.
        this.prefs.getValue().edit().putBoolean(PREF_INTRO_PENDING, pending).apply();
    }

    public final String getDistoLastConnectedDevice() {
        // Index 17; the result is cast to String, as for the last logged-in user.
        return (String) this.distoLastConnectedDevice$delegate.getValue(this, $$delegatedProperties[17]);
    }

    public final void setDistoLastConnectedDevice(String value) {
        this.distoLastConnectedDevice$delegate.setValue(this, $$delegatedProperties[17], value);
    }

    /** Whether the user has accepted the markup tracing legal notice. */
    public final boolean isTracingLegalDisclaimerRead() {
        // A direct read like getIntroPending; it returns false until the flag is set.
        return this.prefs.getValue().getBoolean(PREF_TRACING_LEGAL_DISCLAIMER_READ, false);
    }

    public final void setTracingLegalDisclaimerRead(boolean read) {
        this.prefs.getValue().edit().putBoolean(PREF_TRACING_LEGAL_DISCLAIMER_READ, read).apply();
    }

    /**
     * These are declared after their first use, which is legal because they are constant strings
     * and are inlined where they are referenced.
     */
    private static final String PREF_TRACING_LEGAL_DISCLAIMER_READ = "pref_tracing_legal_disclaimer_read";
    private static final String PREF_INTRO_PENDING = "pref_intro_pending";
}
