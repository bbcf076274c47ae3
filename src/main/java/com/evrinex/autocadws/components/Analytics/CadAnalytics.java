/*
 * Collects the app's analytics reporting in one static facade that turns screens, dialogs, button
 * presses, operation outcomes and user or super properties into named events handed to
 * AnalyticsManager. initialize must run first, since nearly every method reads the shared mContext
 * to turn string resource ids into event and property names; registerAnalyticsAgents then attaches
 * the reporting agents and sends the default properties. Most public methods fill a property map
 * and pass a resource id to reportViewLoad, reportUserAction, reportOperationStatus or
 * reportSystemEvent, which build a capitalized event name, add a '~' or '~Exp ' prefix for
 * temporary or experiment events and capitalize the property keys. Static timestamps and one-shot
 * flags carry state between calls, so each duration depends on its matching start method having
 * run earlier.
 */
package com.evrinex.autocadws.components.Analytics;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.lanvavex.core.Editing.Tools.ADToolConstants;
import com.lanvavex.core.Preferences.ADDrawingSettings;
import com.lanvavex.core.Preferences.ADSnappingController;
import com.lanvavex.core.ViewMode.ADViewModeConstants;
import com.lanvavex.services.model.entities.FileEntity;
import com.lanvavex.services.model.entities.SessionDataEntity;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.components.Analytics.Events.IncrementUserPropertyEvent;
import com.evrinex.autocadws.components.Analytics.Events.RemoveSuperPropertyEvent;
import com.evrinex.autocadws.components.Analytics.Events.SendEventEvent;
import com.evrinex.autocadws.components.Analytics.Events.SetAliasIdEvent;
import com.evrinex.autocadws.components.Analytics.Events.SetAnalyticsIdEvent;
import com.evrinex.autocadws.components.Analytics.Events.SetSuperPropertiesEvent;
import com.evrinex.autocadws.components.Analytics.Events.SetSuperPropertyEvent;
import com.evrinex.autocadws.components.Analytics.Events.SetUserPropertyEvent;
import com.evrinex.autocadws.components.Analytics.Events.SetUserPropertyListEvent;
import com.evrinex.autocadws.components.Analytics.Events.TimeEventEvent;

import app.base.core.utils.AppUtils;
import app.base.experiments.config.ExperimentFlags;
import app.data.session.AnalyticsSession;
import app.data.session.PreferenceStore;

import support.utils.DeviceUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Every member is static and there are no instances, so the context, timestamps and flags below
 * are shared by all callers. A value set by one screen, such as a start time or a one-shot flag,
 * is seen by every other caller until it is set again.
 */
public class CadAnalytics {
    public static final String TAG = "CadAnalytics";
    /**
     * Name of the private preference file behind mPrivatePrefs. The first splash date written by
     * setFirstSplashDateSuperProperty or setFirstSplashDateUserProperty is kept there, separate
     * from the default shared preferences.
     */
    public static final String ANALYTICS_PREF_FILE = "analytics_mgr_pref";
    /**
     * Key in the default shared preferences (mPrefs) under which subscriptionPlansScreenLoad keeps
     * a running count of plan-screen loads. It is persisted, so the count keeps growing across
     * launches.
     */
    public static final String GO_PRO_APPEARANCES = "go_pro_landing_page_appearances";

    /**
     * Application context stored by initialize. Almost every method resolves its resource ids
     * through it, so these methods need initialize to have run; only the report helpers check for
     * null, and they drop the event when it is.
     */
    public static Context mContext;
    /**
     * Default shared preferences, used here only for the plan-screen appearance counter.
     */
    public static SharedPreferences mPrefs;

    /**
     * Launch flag passed to initialize. It decides the first-session super property and whether a
     * first splash date may be written to the private preferences.
     */
    public static boolean mFirstLaunch;
    /**
     * Guards registerAnalyticsAgents so the agents and default properties are added only once
     * after each initialize, which resets it to false.
     */
    public static boolean isAgentsRegistered;

    /**
     * UTC formatter created lazily and shared by getNowUTCString and getUTCStringForDate;
     * whichever of them runs first builds it, with the same pattern and zone either way.
     */
    public static DateFormat mDateFormat;

    /**
     * Preference store over the private ANALYTICS_PREF_FILE, created in initialize; it is keyed by
     * string resource ids rather than raw strings.
     */
    public static PreferenceStore mPrivatePrefs;
    //times
    public static long mAppStartTime;
    /**
     * Set by appSentToBackground and left at 0 until then, which appReturnedFromBackground uses to
     * skip a return that has no matching send to background.
     */
    public static long mBackgroundStartTime;
    /**
     * Set by startLogin; the pre- and post-identify sign-in events report the seconds elapsed
     * since it as their duration.
     */
    public static long mLoginStartTime;
    /**
     * Set when a drawing opens without an error and cleared to 0 by closeDrawingSuccess, so a
     * close with no successful open before it reports a viewing time of 0.
     */
    public static long mDrawingStartTime;
    /**
     * Set by drawingLoadingStarted; sendOpenDrawing reports the open duration as the seconds since
     * this value.
     */
    public static long mDrawingOpenStartTime;
    /**
     * Set by startFileSystem; fileSystemScreenLoad reports its duration from this value.
     */
    public static long mFileSystemStartTime;
    public static long mSurveyStartTime;
    /**
     * Set each time the plans screen loads; the subscribe and close clicks on that screen report
     * their viewing duration from it.
     */
    public static long mGoProLandingScreenStartTime;
    /**
     * One-shot flag for the file system screen event. It is cleared when that event is sent and
     * set again by startLogin, so the event goes out at most once per login.
     */
    public static boolean mSendFileSystemEvent = true;
    /**
     * One-shot flag for the start working screen event. The code here clears it and never sets it
     * again, so that event goes out once per process.
     */
    public static boolean mSendStartWorkingScreenEvent = true;
    /**
     * Starts true and is set true again by startLogin. Any sign-in or sign-out success clears it,
     * and dropBeforeRegistrationSuccess only reports while it is still set.
     */
    public static boolean mShouldSendDroppedSession = true;
    public static String mSurveyId;

    //===================================Context
    //------------------------Super properties
    public static void initialize(Context context, boolean isFirstLaunch) {
        // The application context is kept rather than the one passed in, so the static field is
        // not tied to the lifetime of whatever component called initialize.
        mContext = context.getApplicationContext();
        mPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);

        // AnalyticsManager's map is set up here, before registerAnalyticsAgents adds agents and
        // before any event is sent through the manager.
        AnalyticsManager.initializeMap(mContext.getApplicationContext());
        // The private store reads and writes ANALYTICS_PREF_FILE in MODE_PRIVATE; the resources
        // are passed so keys can be given as string resource ids.
        mPrivatePrefs = new PreferenceStore(mContext.getResources(), mContext.getSharedPreferences(ANALYTICS_PREF_FILE, Context.MODE_PRIVATE));
        mFirstLaunch = isFirstLaunch;

        // Resetting the flag means a registerAnalyticsAgents call after a new initialize will add
        // the agents and send the default properties again.
        isAgentsRegistered = false;
    }

    public static void registerAnalyticsAgents(Application app) {
        // Runs the block only on the first call after initialize; later calls change nothing,
        // because the flag below is already true.
        if (!isAgentsRegistered) {
            // Sets the manager's enabled flag directly, separately from enable(), so registration
            // leaves analytics switched on.
            AnalyticsManager.isAnalyticsEnabled = true;
            AnalyticsManager.registerAnalyticsAgent(new MixPanelAgent(mContext));
            AnalyticsManager.registerAnalyticsAgent(new ARXMixPanelAgent(mContext));
            AnalyticsManager.registerAnalyticsAgent(new AppsflyerAgent(app));

            // The default properties go out right after the three agents are added, so every
            // registered agent gets the app, device and platform context.
            registerDefaultProperties();
        }
        // Set after the block as well as inside it, so the flag is true after any call.
        isAgentsRegistered = true;
    }

    public static void enable() {
        // Re-sends the default properties after enabling, so they are set again once reporting
        // resumes.
        AnalyticsManager.enable();
        registerDefaultProperties();
    }

    public static void disable() {
        AnalyticsManager.disable();
    }

    public static void reset() {
        // After the manager's reset the default properties are sent again, so events that follow
        // still carry the app, device and platform context.
        AnalyticsManager.reset();
        registerDefaultProperties();
    }

    public static void setAliasId(String id) {
        // The id is passed unchanged to a SetAliasIdEvent; unlike the property setters, nothing
        // here capitalizes it.
        AnalyticsManager.event(new SetAliasIdEvent(id));
    }

    public static void registerDefaultProperties() {
        // The value is the yes or no string resource, chosen by the launch flag given to
        // initialize.
        String firstSessionValue = mFirstLaunch ? mContext.getString(R.string.event_key_value_yes) : mContext.getString(R.string.event_key_value_no);
        // These entries are collected in one map and sent as a single SetSuperPropertiesEvent at
        // the end, after the separate events sent by the helper calls below.
        Map<String, Object> properties = new HashMap<>();

        // The app release is a string literal in this method; it is not read from the installed
        // package.
        properties.put(mContext.getString(R.string.event_key_super_property_app_release), "4.6.10");
        // Connectivity is sampled once, when the default properties are sent;
        // setConnectivitySuperProperty updates it later when the connection changes.
        properties.put(mContext.getString(R.string.event_key_super_property_connectivity), DeviceUtils.isOnline(mContext) ? mContext.getString(R.string.event_key_value_online) : mContext.getString(R.string.event_key_value_offline));
        properties.put(mContext.getString(R.string.event_key_super_property_first_session), firstSessionValue);
        properties.put(mContext.getString(R.string.event_key_super_property_device_language), Locale.getDefault().getLanguage());
        properties.put(mContext.getString(R.string.event_key_super_property_device_type), AppUtils.isTablet(mContext) ? mContext.getString(R.string.event_key_value_device_type_tablet) : mContext.getString(R.string.event_key_value_device_type_phone));
        // The device type also goes to the user profile through the four-argument setUserProperty:
        // temp false capitalizes the key, and isDeviceScoped true is passed on with the event.
        setUserProperty(mContext.getString(R.string.event_key_super_property_device_type), AppUtils.isTablet(mContext) ? mContext.getString(R.string.event_key_value_device_type_tablet) : mContext.getString(R.string.event_key_value_device_type_phone), false, true);

        // Each of these three sends its own property events at once, so they reach
        // AnalyticsManager before the batched map sent on the next lines.
        setFirstSplashDateSuperProperty();
        setPlatformProperty();
        setPlatformDeviceIdProperty();
        AnalyticsManager.event(new SetSuperPropertiesEvent(properties));
    }

    public static void setAnalyticsId() {
        // The id is read before refresh, while the user id below comes from the session data after
        // refresh.
        String id = AnalyticsSession.getId();
        AnalyticsSession.refresh();
        SessionDataEntity model = AnalyticsSession.sessionData;
        // With no session data the user id is an empty string, not null, when passed to the event.
        String context = model == null ? "" : model.userId;

        // With a null or empty id no event is sent at all; only the else branch runs.
        if (!TextUtils.isEmpty(id)) {
            String operatingSystem = AnalyticsSession.getOs();
            String os = AnalyticsSession.getOsVersion();
            String deviceModel = AnalyticsSession.getDeviceModel();
            // The combined OS text is the OS name and version joined by one space, e.g. an OS
            // 'Android' with version '13' gives 'Android 13'.
            String builtInOS = operatingSystem + " " + os;
            AnalyticsManager.event(new SetAnalyticsIdEvent(id, context, deviceModel, operatingSystem, os, builtInOS));
        } else {
            t0.a.a.d.b("Empty analytics ID", new Object[0]);
        }
    }

    public static void setFirstSplashDateSuperProperty() {
        // A new date is written only when this is a first launch and none is stored yet. Once
        // stored, the same date is sent on every later call, so the value never moves forward.
        if (mFirstLaunch && !mPrivatePrefs.hasKey(R.string.pref_first_time_splash_date)) {
            String date = getNowUTCString();
            mPrivatePrefs.putString(R.string.pref_first_time_splash_date, date);
            setSuperProperty(mContext.getString(R.string.event_key_super_property_first_splash_date), date);
        } else if (mPrivatePrefs.hasKey(R.string.pref_first_time_splash_date)) {
            String superProperty = mPrivatePrefs.getString(R.string.pref_first_time_splash_date);
            // The stored value is re-checked for null before sending, even though the key exists.
            if (superProperty != null) {
                setSuperProperty(mContext.getString(R.string.event_key_super_property_first_splash_date), superProperty);
            }
        }
    }

    /**
     * Follows the same rules as setFirstSplashDateSuperProperty but sets a user property. Both use
     * the same preference key, so on a first launch whichever runs first stores the date and the
     * other sends that same stored value.
     */
    public static void setFirstSplashDateUserProperty() {
        if (mFirstLaunch && !mPrivatePrefs.hasKey(R.string.pref_first_time_splash_date)) {
            String date = getNowUTCString();

            mPrivatePrefs.putString(R.string.pref_first_time_splash_date, date);
            setUserProperty(mContext.getString(R.string.event_key_super_property_first_splash_date), date);
        } else if (mPrivatePrefs.hasKey(R.string.pref_first_time_splash_date)) {
            String userProperty = mPrivatePrefs.getString(R.string.pref_first_time_splash_date);
            if (userProperty != null) setUserProperty(mContext.getString(R.string.event_key_super_property_first_splash_date), userProperty);
        }
    }

    public static void setPlatformProperty() {
        // The platform is sent as a device-scoped user property and as a super property, with the
        // same capitalized key for both.
        setUserProperty(mContext.getString(R.string.event_key_super_property_platform), mContext.getString(R.string.event_key_value_android), false, true);
        setSuperProperty(mContext.getString(R.string.event_key_super_property_platform), mContext.getString(R.string.event_key_value_android));
    }

    public static void setPlatformDeviceIdProperty() {
        // The device id hash from DeviceUtils is sent unchanged, as a device-scoped user property
        // and as a super property.
        String deviceIdHash = DeviceUtils.getDeviceIdHash(mContext);
        setUserProperty(mContext.getString(R.string.event_key_people_property_device_id_hash), deviceIdHash, false, true);
        setSuperProperty(mContext.getString(R.string.event_key_people_property_device_id_hash), deviceIdHash);
    }

    public static void setCanvasTypeSuperProperty() {
        // The canvas type is always the one fixed core value; no argument chooses it.
        setSuperProperty(mContext.getString(R.string.event_key_super_property_canvas_type), mContext.getString(R.string.event_key_value_canvas_type_core));
    }

    public static void setConnectivitySuperProperty(boolean isConnected) {
        String key = mContext.getString(R.string.event_key_super_property_connectivity);
        // The online and offline values are the same resources that registerDefaultProperties
        // uses, so this call replaces the value sampled at registration.
        String value = isConnected ? mContext.getString(R.string.event_key_value_online) : mContext.getString(R.string.event_key_value_offline);
        CadAnalytics.setSuperProperty(key, value);
    }

    public static void setSubscriptionTypeSuperAndUserProperty(String subscriptionType) {
        // Raw subscription codes are turned into display labels. An empty or null code and 'None'
        // both become 'Free', and any unlisted code is passed through unchanged; e.g.
        // 'SUBSCRIPTIONS_PRO1Y' gives 'Pro Yearly', while an unknown 'X' stays 'X'.
        String value = "";

        // TextUtils.isEmpty also catches null, so the switch below never gets a null String, which
        // would throw a NullPointerException.
        if (TextUtils.isEmpty(subscriptionType)) {
            value = "Free";
        } else {
            // Codes are matched exactly and case-sensitively, so spellings that differ only in
            // case, such as 'SUBSCRIPTION_Pro1Y' and 'SUBSCRIPTIONS_PRO1Y', each need their own
            // case label.
            switch (subscriptionType) {
                case "None":
                    value = "Free";
                    break;
                case "TRIAL_MIP_IOS_7_DAYS":
                case "TRIAL_MIP_FREE_NEW_AND_7_DAYS":
                case "TRIAL_MOVE_SIGNUP_EXP_AND":
                case "TRIAL_MIP_MANUAL_AND_7_DAYS":
                case "MIP_MANUAL_AND_7_DAYS":
                    value = "Trial 7 Days";
                    break;
                case "ADSK_GRANTED_USERS_AUTODESK_EDUCATION_BUNDLE":
                case "ADSK_GRANTED_USERS_AUTODESK_EDUCATION":
                    value = "Student";
                    break;
                case "SUBSCRIPTIONS_PRO1MONTH":
                case "SUBSCRIPTIONS_PRO1MO":
                case "SUBSCRIPTIONS_PREMIUM1MOSUB":
                    value = "Pro Monthly";
                    break;
                case "SUBSCRIPTIONS_PRO1YEAR":
                case "SUBSCRIPTIONS_PRO1Y":
                case "SUBSCRIPTION_Pro1Y":
                case "SUBSCRIPTIONS_PREMIUM1YEARSUB":
                    value = "Pro Yearly";
                    break;
                case "ADSK_GRANTED_USERS_AUTOCAD_BUNDLE":
                case "autocad_bundle":
                    value = "Bundle";
                    break;
                case "SUBSCRIPTIONS_PROPLUS1YEAR":
                case "SUBSCRIPTIONS_PROPLUS1Y":
                case "SUBSCRIPTION_ProPlus1Y":
                case "SUBSCRIPTIONS_ULTIMATE1YEARSUB":
                    value = "Pro Plus Yearly";
                    break;
                case "ADSK_GRANTED_USERS_AUTODESK_TFLEX":
                    value = "T-Flex";
                    break;
                case "ADSK_GRANTED_USERS_AUTODESK_ESTORE_PRO_PLUS_PURCHASE":
                    value = "Estore - Pro Plus";
                    break;
                case "ADSK_GRANTED_USERS_ADSK_FRIEND":
                    value = "Company Friend";
                    break;
                case "ADSK_GRANTED_USERS_SUBSCRIPTION_ERR":
                    value = "Error Subscription";
                    break;
                case "SUBSCRIPTIONS_PROTRIAL1MO":
                case "SUBSCRIPTIONS_PRO1MONTHTRIAL":
                    // These labels start with '~'. Only the key is capitalized in
                    // setSuperAndUserProperty, so the value keeps its exact text.
                    value = "~Pro Trial 1 Month";
                    break;
                case "SUBSCRIPTIONS_PROTRIAL1Y":
                case "SUBSCRIPTIONS_PRO1YEARTRIAL":
                    value = "~Pro Trial 1 Year";
                    break;
                case "SUBSCRIPTIONS_PROPLUS1YEARTRIAL":
                    value = "~Pro Plus Trial 1 Year";
                    break;
                case "SUBSCRIPTIONS_PROPLUSTRIAL1Y":
                    value = "~Pro Plus 1 Year";
                    break;
                case "TRIAL_MIP_ACTIVE_WIN":
                    value = "Trial 90 Days - Existing Active User";
                    break;
                case "TRIAL_MIP_FREE_NEW_WIN":
                    value = "Trial 30 Days - New User";
                    break;
                case "TRIAL_MIP_FREE_OLD_WIN":
                    value = "Trial 30 Days - Existing User";
                    break;
                // The default passes an unknown code through as is, so new codes still show up,
                // just without a friendly label.
                default:
                    value = subscriptionType;
            }
        }

        // The label is sent as both a user property and a super property under one capitalized
        // key, so the profile shows the plan and later events carry it.
        setSuperAndUserProperty(mContext.getString(R.string.event_key_super_property_subscription_type), value);
    }

    public static void setConnectedToCloudUserStatusSuperAndUserProperty(boolean connectedToCloud) {
        String key = mContext.getString(R.string.event_key_people_property_connected_to_cloud);
        // The boolean is reported as the yes or no string resource, not as true or false.
        String value = connectedToCloud ? mContext.getString(R.string.event_key_value_yes) : mContext.getString(R.string.event_key_value_no);

        setSuperAndUserProperty(key, value);
    }

    public static void setDiscoveryUserStatusSuperAndUserProperty(String status) {
        String key = mContext.getString(R.string.event_key_people_property_discovery_user_status);

        // The status is sent exactly as given, with no mapping, as both a user property and a
        // super property.
        setSuperAndUserProperty(key, status);
    }

    public static void setPlanIconsRolloutTempProperty() {
        String key = mContext.getString(R.string.event_key_temp_property_plan_icons_ab_test);
        // The flag is read on every call, and its state picks which of the two A/B values is
        // reported; a change in the flag shows up the next time the plans screen loads.
        String value = ExperimentFlags.isEnabled("enablePricingPageHouseIcons") ? mContext.getString(R.string.event_key_temp_value_plan_icons_ab_test_b_houses) : mContext.getString(R.string.event_key_temp_value_plan_icons_ab_test_a_cubes);

        setSuperAndUserProperty(key, value);
    }

    public static void removeSuperProperty(String key) {
        // The key is capitalized by the same rule as in setSuperProperty, so the removal name
        // matches the stored one; e.g. 'plan type' becomes 'Plan Type' in both.
        key = capitalizeEveryWordInString(key);
        AnalyticsManager.event(new RemoveSuperPropertyEvent(key));
    }

    public static void preIdentifySignInSuccess(boolean isSignInAutomatic, boolean createAccount, boolean web) {
        HashMap<String, Object> properties = new HashMap<>();

        // createAccount takes priority: when it is true the flow is manual account creation
        // whatever isSignInAutomatic says; otherwise the flow is automatic or manual sign-in.
        properties.put(mContext.getString(R.string.event_key_property_sign_in_flow), createAccount ? mContext.getString(R.string.event_key_value_manual_create_account) : (isSignInAutomatic ? mContext.getString(R.string.event_key_value_automatic) : mContext.getString(R.string.event_key_value_manual_sign_in)));
        properties.put(mContext.getString(R.string.event_key_property_web_login), web ? mContext.getString(R.string.event_key_value_yes) : mContext.getString(R.string.event_key_value_no));
        // Both times are cut to whole seconds by truncation, e.g. 2,900 ms since launch reports 2.
        // The duration counts from startLogin, the time since launch from appStarted or the last
        // sign-out.
        properties.put(mContext.getString(R.string.event_key_property_time_since_launch), TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - mAppStartTime));
        properties.put(mContext.getString(R.string.event_key_property_duration), TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - mLoginStartTime));

        // Component none leaves the component prefix out of the operation name; the status text
        // follows the capitalized resource text.
        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_pre_identify_sign_in, AnalyticsEnums.operationStatus.success, properties);
        // Clearing the flag stops dropBeforeRegistrationSuccess from reporting this session as
        // dropped.
        mShouldSendDroppedSession = false;
    }

    public static void postIdentifyLoginSuccess(boolean isSignInAutomatic, boolean createAccount, boolean web) {
        HashMap<String, Object> properties = new HashMap<>();

        // Builds the same flow, web-login and timing properties as preIdentifySignInSuccess, so
        // the two events can be compared field by field.
        properties.put(mContext.getString(R.string.event_key_property_sign_in_flow), createAccount ? mContext.getString(R
                .string.event_key_value_manual_create_account) : (isSignInAutomatic ? mContext.getString(R.string.event_key_value_automatic) :
                mContext.getString(R.string.event_key_value_manual_sign_in)));
        properties.put(mContext.getString(R.string.event_key_property_web_login), web ? mContext.getString(R.string.event_key_value_yes) : mContext.getString(R.string.event_key_value_no));
        properties.put(mContext.getString(R.string.event_key_property_time_since_launch), TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - mAppStartTime));
        properties.put(mContext.getString(R.string.event_key_property_duration), TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - mLoginStartTime));

        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_post_identify_sign_in, AnalyticsEnums.operationStatus.success, properties);
        // Only the post-identify event increments the sign-in counter, so one sign-in that fires
        // both events adds 1, not 2.
        incrementUserProperty(R.string.event_key_people_increment_property_sign_in);
        mShouldSendDroppedSession = false;
    }

    public static void preSignOutSuccess(boolean manual) {
        HashMap<String, Object> properties = new HashMap<>();

        // The reason is the user value for a manual sign-out and the service-auth-error value
        // otherwise.
        properties.put(mContext.getResources().getString(R.string.event_key_property_reason), manual ? mContext.getResources().getString(R.string.event_key_value_user) : mContext.getResources().getString(R.string.event_key_value_service_auth_error));
        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_pre_sign_out, AnalyticsEnums.operationStatus.success, properties);

        // Restarting the launch clock makes later time-since-launch values count from this
        // sign-out, as for a fresh session.
        mAppStartTime = System.currentTimeMillis();
        mShouldSendDroppedSession = false;
    }

    public static void postSignOutSuccess(boolean manual) {
        HashMap<String, Object> properties = new HashMap<>();

        properties.put(mContext.getResources().getString(R.string.event_key_property_reason), manual ? mContext.getResources().getString(R.string.event_key_value_user) : mContext.getResources().getString(R.string.event_key_value_service_auth_error));
        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_post_sign_out, AnalyticsEnums.operationStatus.success, properties);

        // Resets the launch clock and clears the dropped-session flag, as preSignOutSuccess does,
        // so the order of the pre and post calls does not change the state left behind.
        mAppStartTime = System.currentTimeMillis();
        mShouldSendDroppedSession = false;
    }

    public static void dropBeforeRegistrationSuccess() {
        // Reports only while no sign-in or sign-out success has cleared the flag since startLogin,
        // or since the class loaded, as the field starts true.
        if (mShouldSendDroppedSession) {
            HashMap<String, Object> properties = new HashMap<>();
            // Time since launch is the only property, in whole seconds since appStarted or the
            // last sign-out.
            properties.put(mContext.getString(R.string.event_key_property_time_since_launch), TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - mAppStartTime));

            reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_drop_before_registration, AnalyticsEnums.operationStatus.success, properties);
        }
    }

    //--------------------------------AB Test
    public static void startedTrialFlow(String variant) {
        HashMap<String, Object> properties = new HashMap<>();
        // The variant string is passed unchanged; its key is capitalized later by
        // getCapitalizedProperties.
        properties.put(mContext.getString(R.string.event_key_property_variant), variant);
        // The experiment event type adds the '~Exp ' prefix to the event name in
        // appendEventPrefixForEventType.
        reportSystemEvent(R.string.event_key_view_started_trial, AnalyticsEnums.eventType.experiment, properties);
    }

    //--------------------------------User properties
    public static void setAcceptedPrivacyUserProperty() {
        // The two-argument setUserProperty capitalizes the key and sends the property without
        // device scope.
        setUserProperty(mContext.getString(R.string.event_key_people_property_accepted_privacy), mContext.getString(R.string.event_key_value_yes));
    }

    //===================================Session period
    public static void startLogin() {
        // The login clock starts here; the pre- and post-identify events later report the seconds
        // since this moment.
        mLoginStartTime = System.currentTimeMillis();

        // Re-arms the once-per-login file system screen event and the dropped-session report for
        // the new login attempt.
        mSendFileSystemEvent = true;
        mShouldSendDroppedSession = true;
    }

    public static void startFileSystem() {
        // Start of the file system load; fileSystemScreenLoad reports the seconds since this as
        // its duration.
        mFileSystemStartTime = System.currentTimeMillis();
    }

    public static void appStarted() {
        // Sets the reference point for every time-since-launch property; the sign-out methods move
        // it forward again.
        mAppStartTime = System.currentTimeMillis();
    }

    public static boolean isFirstSession() {
        // Returns the launch flag stored by initialize, unchanged by anything else here.
        return mFirstLaunch;
    }

    //===================================Views
    //-------------------Views types----------------------------
    public static void splashScreenLoad() {
        // View names are the capitalized resource text plus the view type, sent with no properties
        // here.
        reportViewLoad(R.string.event_key_view_splash, AnalyticsEnums.viewType.screen, null);
        // Besides the view event, the splash counter on the user profile is incremented; the key
        // goes in as resolved, not run through capitalizeEveryWordInString.
        AnalyticsManager.event(new IncrementUserPropertyEvent(mContext.getString(R.string.event_key_people_increment_property_splash)));
    }

    public static void signInScreenLoad() {
        reportViewLoad(R.string.event_key_view_sign_in, AnalyticsEnums.viewType.screen, null);
    }

    public static void signInUsernameScreenLoad() {
        reportViewLoad(R.string.event_key_view_sign_in_username, AnalyticsEnums.viewType.screen, null);
    }

    public static void signInPasswordScreenLoad() {
        reportViewLoad(R.string.event_key_view_sign_in_password, AnalyticsEnums.viewType.screen, null);
    }

    public static void signInForgotPasswordScreenLoad() {
        reportViewLoad(R.string.event_key_view_sign_in_forgot_password, AnalyticsEnums.viewType.screen, null);
    }

    public static void introScreenLoad() {
        HashMap<String, Object> properties = new HashMap<>();
        // Seconds since launch are truncated, e.g. 12,700 ms since appStarted reports 12.
        properties.put(mContext.getString(R.string.event_key_property_time_since_launch), TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - mAppStartTime));
        reportViewLoad(R.string.event_key_view_intro, AnalyticsEnums.viewType.screen, properties);
    }

    public static void startWorkingScreenLoad() {
        if (mSendStartWorkingScreenEvent) { // reported only once
            // The flag is cleared before the event is sent, so a second call during the same
            // process finds it false and reports nothing.
            mSendStartWorkingScreenEvent = false;
            reportViewLoad(R.string.event_key_view_start_working, AnalyticsEnums.viewType.screen, null);
        }
    }

    public static void fileSystemScreenLoad(int numberOfItems) {
        if (mSendFileSystemEvent) {
            // Cleared before building the event; only startLogin sets it again, so further loads
            // within one login are not reported.
            mSendFileSystemEvent = false;
            Map<String, Object> properties = new HashMap<>();
            properties.put(mContext.getString(R.string.event_key_property_time_since_launch), TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - mAppStartTime));
            // Duration counts from startFileSystem, while time since launch counts from appStarted
            // or the last sign-out; both are in whole seconds.
            properties.put(mContext.getString(R.string.event_key_property_duration), TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - mFileSystemStartTime));
            // The item count is passed as an Integer, not as a string.
            properties.put(mContext.getString(R.string.event_key_property_number_of_items), numberOfItems);
            // A value of 2 is the platform's Configuration.ORIENTATION_LANDSCAPE. Any other value,
            // undefined included, is reported as Portrait.
            properties.put(mContext.getString(R.string.event_key_property_orientation), mContext.getResources().getConfiguration().orientation == 2 ? "Landscape" : "Portrait");

            reportViewLoad(R.string.event_key_view_file_system, AnalyticsEnums.viewType.screen, properties);
        }
    }

    public static void createAccountScreenLoad(boolean web) {
        Map<String, Object> properties = new HashMap<>();
        // The web-login flag is reported as the yes or no string resource.
        properties.put(mContext.getString(R.string.event_key_property_web_login), web ? mContext.getString(R.string.event_key_value_yes) : mContext.getString(R.string.event_key_value_no));
        reportViewLoad(R.string.event_key_view_create_account, AnalyticsEnums.viewType.screen, properties);
    }

    public static void supportScreenLoad() {
        reportViewLoad(R.string.event_key_view_support, AnalyticsEnums.viewType.screen, null);
    }

    public static void leftSideBarScreenLoad() {
        reportViewLoad(R.string.event_key_view_left_menu, AnalyticsEnums.viewType.screen, null);
    }

    public static void npsFeedbackScreenLoaded() {
        reportViewLoad(R.string.event_key_view_nps_feedback, AnalyticsEnums.viewType.screen, null);
    }

    public static void learnMoreScreenLoad() {
        reportViewLoad(R.string.event_key_view_learn_more, AnalyticsEnums.viewType.screen, null);
    }

    public static void helpScreenLoad() {
        reportViewLoad(R.string.event_key_view_help, AnalyticsEnums.viewType.screen, null);
    }

    public static void featureIntroductionScreenLoad(String featureName) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_feature_name), featureName);
        // The feature name is the only property, and this view is reported as a dialog rather than
        // a screen.
        reportViewLoad(R.string.event_key_view_feature_introduction, AnalyticsEnums.viewType.dialog, properties);
    }

    public static void appDialogLoad(String screen, String source, String dialogType, String dialogTheme) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_screen), screen);
        properties.put(mContext.getString(R.string.event_key_property_dialog_type), dialogType);
        properties.put(mContext.getString(R.string.event_key_property_dialog_theme), dialogTheme);
        properties.put(mContext.getString(R.string.event_key_property_source), source);
        // All four arguments go in as properties unchanged, and their keys are capitalized later;
        // a null argument is stored as a null value.
        reportViewLoad(R.string.event_key_view_app, AnalyticsEnums.viewType.dialog, properties);
    }

    public static void subscriptionPlansScreenLoad(String source) {
        // The A/B property is set before the view event, so its event is sent ahead of the
        // plan-screen event.
        setPlanIconsRolloutTempProperty();
        //landing screen appearances
        int landingPageAppearances = mPrefs.getInt(GO_PRO_APPEARANCES, 0);
        landingPageAppearances++;
        mPrefs.edit().putInt(GO_PRO_APPEARANCES, landingPageAppearances).apply();

        // Sets the start of the viewing time that the subscribe and close clicks on this screen
        // report.
        mGoProLandingScreenStartTime = System.currentTimeMillis();
        int isTrial = AppUtils.getDaysLeft();

        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_source_screen), source);
        // A days-left value below 0 is reported as the string 'BasicUser', any other as an
        // Integer, so this property can hold either type.
        properties.put(mContext.getString(R.string.event_key_property_days_left), isTrial >= 0 ? Integer.valueOf(isTrial) : "BasicUser");
        properties.put(mContext.getString(R.string.event_key_property_count_appearances), landingPageAppearances);
        properties.put(mContext.getString(R.string.event_key_property_orientation), mContext.getResources().getConfiguration().orientation == 2 ? "Landscape" : "Portrait");
        reportViewLoad(R.string.event_key_view_subscription_plans, AnalyticsEnums.viewType.screen, properties);
        // Every plan-screen load also increments the matching counter on the user profile.
        incrementUserProperty(R.string.event_key_people_increment_property_subscription_plans);
    }

    public static void objectPropertiesScreenLoad() {
        reportViewLoad(R.string.event_key_view_object_properties, AnalyticsEnums.viewType.screen, null);
    }

    public static void leicaDistoDevicesScreenLoad(String sourceScreen) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_source_screen), sourceScreen);
        // The source screen is passed through unchanged as the only property.
        reportViewLoad(R.string.event_key_view_fleica_disto_devices, AnalyticsEnums.viewType.screen, properties);
    }

    public static void leicaDistoDeviceConnected() {
        // Reported as an operation success with component none and no properties.
        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_leica_disto_device_connection, AnalyticsEnums.operationStatus.success, null);
    }

    public static void fileSystemPlusButtonClick() {
        // User-action names take the form '<component>: <Capitalized Text> <object> <gesture>',
        // from the enums' toString text and the resource text.
        reportUserAction(AnalyticsEnums.component.fileSystem, R.string.event_key_user_action_plus, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void plusMenuUploadButtonClick() {
        reportUserAction(AnalyticsEnums.component.fileSystem, R.string.event_key_user_action_upload, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void infoButtonClick() {
        reportUserAction(AnalyticsEnums.component.fileSystem, R.string.event_key_user_action_info, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void makeAvailableOfflineClick() {
        // This click uses an operation resource as its action text, under the fileInfo component.
        reportUserAction(AnalyticsEnums.component.fileInfo, R.string.event_key_operation_make_available_offline, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void fileSystemNewFileButtonClick() {
        reportUserAction(AnalyticsEnums.component.fileSystem, R.string.event_key_user_action_new_file, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void gpsGPSButtonClick() {
        reportUserAction(AnalyticsEnums.component.gps, R.string.event_key_user_action_gps, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void gpsSetLocationButtonClick() {
        reportUserAction(AnalyticsEnums.component.gps, R.string.event_key_user_action_set_location, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void gpsMyLocationButtonClick() {
        reportUserAction(AnalyticsEnums.component.gps, R.string.event_key_user_action_my_location, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void gpsGeoSettingsButtonClick() {
        reportUserAction(AnalyticsEnums.component.gps, R.string.event_key_user_action_geo_settings, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void gpsMarkLocationButtonClick() {
        reportUserAction(AnalyticsEnums.component.gps, R.string.event_key_user_action_mark_location, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void gpsResetLocationButtonClick() {
        reportUserAction(AnalyticsEnums.component.gps, R.string.event_key_user_action_reset_location, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void supportForumButtonClick() {
        reportUserAction(AnalyticsEnums.component.support, R.string.event_key_user_action_forum, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void supportDirectEmailButtonClick() {
        reportUserAction(AnalyticsEnums.component.support, R.string.event_key_user_action_direct_email, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void supportFeedbackButtonClick() {
        reportUserAction(AnalyticsEnums.component.support, R.string.event_key_user_action_feedback, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
        // The feedback click also increments the send-feedback counter on the user profile.
        incrementUserProperty(R.string.event_key_people_increment_property_send_feedback);
    }

    public static void supportHelpButtonClick() {
        reportUserAction(AnalyticsEnums.component.support, R.string.event_key_user_action_help, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void supportSendFeedbackSuccess() {
        // A successful send is reported as an operation of the support component, so its name
        // starts with that component's text and a colon.
        reportOperationStatus(AnalyticsEnums.component.support, R.string.event_key_operation_send_feedback, AnalyticsEnums.operationStatus.success, null);
    }

    public static void ratingFeedbackContactUsButtonClick() {
        reportUserAction(AnalyticsEnums.component.ratingFeedback, R.string.event_key_user_action_contact_us, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void ratingFeedbackNoButtonClick() {
        reportUserAction(AnalyticsEnums.component.ratingFeedback, R.string.event_key_user_action_no, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void ratingNoButtonClick() {
        reportUserAction(AnalyticsEnums.component.rating, R.string.event_key_user_action_no, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void ratingRateButtonClick() {
        reportUserAction(AnalyticsEnums.component.rating, R.string.event_key_user_action_rate, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void ratingRemindMeLaterButtonClick() {
        reportUserAction(AnalyticsEnums.component.rating, R.string.event_key_user_action_remind_me_later, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void leftMenuSupportButtonClick() {
        reportUserAction(AnalyticsEnums.component.leftMenu, R.string.event_key_user_action_support, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void createAccountAutocadTermsOfUseButtonClick() {
        reportUserAction(AnalyticsEnums.component.createAccount, R.string.event_key_user_action_autocad_terms_of_use, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void createAccountAutodeskPrivacyStatementButtonClick() {
        reportUserAction(AnalyticsEnums.component.createAccount, R.string.event_key_user_action_autodesk_privacy_statement, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void canvasProBannerBackToBasicButtonClick() {
        reportUserAction(AnalyticsEnums.component.canvasProBanner, R.string.event_key_user_action_back_to_basic, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void canvasProBannerCloseButtonClick() {
        reportUserAction(AnalyticsEnums.component.canvasProBanner, R.string.event_key_user_action_close, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void canvasProBannerExploreToolsButtonClick() {
        reportUserAction(AnalyticsEnums.component.canvasProBanner, R.string.event_key_user_action_explore_tools, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void bundleUserFirstMobileLoginSuccess() {
        // The temporary event type puts a '~' before the finished operation name.
        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_bundle_user_first_mobile_login, AnalyticsEnums.operationStatus.success, AnalyticsEnums.eventType.temporary, null);
    }

    public static void blocksProBannerExploreToolsButtonClick() {
        reportUserAction(AnalyticsEnums.component.blocksProBanner, R.string.event_key_user_action_explore_tools, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void blocksProBannerBackToBasicButtonClick() {
        reportUserAction(AnalyticsEnums.component.blocksProBanner, R.string.event_key_user_action_back_to_basic, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void blocksProBannerCloseButtonClick() {
        reportUserAction(AnalyticsEnums.component.blocksProBanner, R.string.event_key_user_action_close, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void measurementToolButtonClick(ADToolConstants.ADToolTypes toolNumber) {
        // 0 means no case matched; the resource lookup is then skipped and the tool type property
        // is null, which HashMap accepts.
        int sToolResId = 0;

        // Tools are matched by enum ordinal, so reordering or inserting ADToolTypes constants
        // changes which label is reported. toolActivated routes by the same ordinals, and the two
        // must agree.
        switch (toolNumber.ordinal()) {
            case 10:
                sToolResId = R.string.event_key_value_distance;
                break;
            case 11:
                sToolResId = R.string.event_key_value_area;
                break;
            case 12:
                sToolResId = R.string.event_key_value_angle;
                break;
            case 13:
                sToolResId = R.string.event_key_value_radius;
                break;
            case 37:
                sToolResId = R.string.event_key_value_quick_measure;
                break;
        }

        // Turns the chosen resource id into its text, or null when no case matched.
        String tool = sToolResId != 0 ? mContext.getString(sToolResId) : null;
        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_tool_type), tool);
        // Only the measurement and drawing tool events carry an orientation property; the
        // dimension, markup and editing events send only the tool type.
        properties.put(mContext.getString(R.string.event_key_property_orientation), mContext.getResources().getConfiguration().orientation == 2 ? "Landscape" : "Portrait");

        reportUserAction(AnalyticsEnums.component.measurement, R.string.event_key_user_action_measurement_tool, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, properties);
    }

    public static void dimensionToolButtonClick(ADToolConstants.ADToolTypes toolNumber) {
        int sToolResId = 0;

        // Dimension tools use ordinals 14 to 17; any other ordinal reports a null tool type.
        switch (toolNumber.ordinal()) {
            case 14:
                sToolResId = R.string.event_key_value_linear_dimension;
                break;
            case 15:
                sToolResId = R.string.event_key_value_diameter_dimension;
                break;
            case 16:
                sToolResId = R.string.event_key_value_radius_dimension;
                break;
            case 17:
                sToolResId = R.string.event_key_value_angular_dimension;
                break;
            default:
                break;
        }

        String tool = sToolResId != 0 ? mContext.getString(sToolResId) : null;
        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_tool_type), tool);

        reportUserAction(AnalyticsEnums.component.dimensions, R.string.event_key_user_action_dimension_tool, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, properties);
    }

    public static void markupToolButtonClick(ADToolConstants.ADToolTypes toolNumber) {
        int sToolResId = 0;

        // Markup tools use ordinals 4, 5, 7, 8 and 30; the gap at 6 belongs to the drawing tools.
        switch (toolNumber.ordinal()) {
            case 4:
                sToolResId = R.string.event_key_value_text;
                break;
            case 5:
                sToolResId = R.string.event_key_value_cloud;
                break;
            case 7:
                sToolResId = R.string.event_key_value_arrow;
                break;
            case 8:
                sToolResId = R.string.event_key_value_marker;
                break;
            case 30:
                sToolResId = R.string.event_key_value_insert_photo;
                break;
            default:
                break;
        }

        String tool = sToolResId != 0 ? mContext.getString(sToolResId) : null;
        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_tool_type), tool);

        reportUserAction(AnalyticsEnums.component.markup, R.string.event_key_user_action_markup_tool, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, properties);
    }

    public static void drawingToolButtonClick(ADToolConstants.ADToolTypes toolNumber) {
        int sToolResId = 0;

        // Drawing tools take ordinals 0 to 3, 6 and 9; the case order differs from the numbers,
        // but each ordinal still maps to one label.
        switch (toolNumber.ordinal()) {
            case 3:
                sToolResId = R.string.event_key_value_rectangle;
                break;
            case 9:
                sToolResId = R.string.event_key_value_smart_pen;
                break;
            case 2:
                sToolResId = R.string.event_key_value_polyline;
                break;
            case 0:
                sToolResId = R.string.event_key_value_circle;
                break;
            case 1:
                sToolResId = R.string.event_key_value_line;
                break;
            case 6:
                sToolResId = R.string.event_key_value_arc;
                break;
            default:
                break;
        }

        String tool = sToolResId != 0 ? mContext.getString(sToolResId) : null;
        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_tool_type), tool);
        properties.put(mContext.getString(R.string.event_key_property_orientation), mContext.getResources().getConfiguration().orientation == 2 ? "Landscape" : "Portrait");

        reportUserAction(AnalyticsEnums.component.drawing, R.string.event_key_user_action_drawing_tool, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, properties);
    }

    public static void editingToolButtonClick(ADToolConstants.ADToolTypes toolNumber) {
        int sToolResId = 0;

        // Editing labels run from ordinal 19 to 29, listed out of numeric order; any ordinal
        // without a case here reports a null tool type.
        switch (toolNumber.ordinal()) {
            case 19:
                sToolResId = R.string.event_key_value_move;
                break;
            case 23:
                sToolResId = R.string.event_key_value_copy;
                break;
            case 20:
                sToolResId = R.string.event_key_value_rotate;
                break;
            case 21:
                sToolResId = R.string.event_key_value_scale;
                break;
            case 28:
                sToolResId = R.string.event_key_value_mirror;
                break;
            case 27:
                sToolResId = R.string.event_key_value_offset;
                break;
            case 24:
                sToolResId = R.string.event_key_value_trim;
                break;
            case 25:
                sToolResId = R.string.event_key_value_extend;
                break;
            case 22:
                sToolResId = R.string.event_key_value_delete;
                break;
            case 26:
                sToolResId = R.string.event_key_value_edit_vertex;
                break;
            case 29:
                sToolResId = R.string.event_key_value_edit_text;
                break;
            default:
                break;
        }

        String tool = sToolResId != 0 ? mContext.getString(sToolResId) : null;
        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_tool_type), tool);

        reportUserAction(AnalyticsEnums.component.editing, R.string.event_key_user_action_editing_tool, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, properties);
    }

    public static void editingSetColorToolButtonClick() {
        // The colour tool click sends no tool type, unlike the other editing tool clicks.
        reportUserAction(AnalyticsEnums.component.editing, R.string.event_key_user_action_set_color_tool, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void plusIntroductionBlurredScreenLoad() {
        reportViewLoad(R.string.event_key_view_plus_introduction_blurred, AnalyticsEnums.viewType.screen, null);
    }

    public static void bundleCloseButtonClick() {
        reportUserAction(AnalyticsEnums.component.bundle, R.string.event_key_user_action_close, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void bundleGotItButtonClick() {
        reportUserAction(AnalyticsEnums.component.bundle, R.string.event_key_user_action_got_it, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void bundleDialogLoad() {
        reportViewLoad(R.string.event_key_view_bundle, AnalyticsEnums.viewType.dialog, null);
    }

    public static void estoreGotItButtonClick() {
        reportUserAction(AnalyticsEnums.component.estore, R.string.event_key_user_action_got_it, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void estoreDialogLoad() {
        // Passes capitalize false, so this view name keeps the resource text exactly as written,
        // unlike every other view here.
        reportViewLoad(R.string.event_key_view_e_store, AnalyticsEnums.viewType.dialog, null, false);
    }

    public static void estoreCloseButtonClick() {
        reportUserAction(AnalyticsEnums.component.estore, R.string.event_key_user_action_close, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void layersProBannerExploreToolsButtonClick() {
        reportUserAction(AnalyticsEnums.component.layersProBanner, R.string.event_key_user_action_explore_tools, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void layersProBannerBackToBasicButtonClick() {
        reportUserAction(AnalyticsEnums.component.layersProBanner, R.string.event_key_user_action_back_to_basic, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void layersProBannerCloseButtonClick() {
        reportUserAction(AnalyticsEnums.component.layersProBanner, R.string.event_key_user_action_close, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void propertiesProBannerCloseButtonClick() {
        reportUserAction(AnalyticsEnums.component.propertiesProBanner, R.string.event_key_user_action_close, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void studentGotItButtonClick() {
        reportUserAction(AnalyticsEnums.component.student, R.string.event_key_user_action_got_it, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void studentDialogLoad() {
        reportViewLoad(R.string.event_key_view_student, AnalyticsEnums.viewType.dialog, null);
    }

    public static void studentCloseButtonClick() {
        reportUserAction(AnalyticsEnums.component.student, R.string.event_key_user_action_close, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void welcomeMessageLoad(int type) {
        // Codes 0 to 2 pick the bundle, student or e-store dialog; any other code sends nothing.
        switch (type) {
            case 0: // bundle
                bundleDialogLoad();
                break;
            case 1: // student
                studentDialogLoad();
                break;
            case 2: // e-store
                estoreDialogLoad();
                break;
        }
    }

    public static void welcomeMessageCloseButtonClick(int type) {
        // Uses the same type codes as welcomeMessageLoad, so the close event names the dialog that
        // was shown.
        switch (type) {
            case 0:
                bundleCloseButtonClick();
                break;
            case 1:
                studentCloseButtonClick();
                break;
            case 2:
                estoreCloseButtonClick();
                break;
        }
    }

    public static void welcomeMessageGotItButtonClick(int type) {
        // Same code mapping again, for the got-it button; any other code reports nothing.
        switch (type) {
            case 0:
                bundleGotItButtonClick();
                break;
            case 1:
                studentGotItButtonClick();
                break;
            case 2:
                estoreGotItButtonClick();
                break;
        }
    }

    public static void reportsEnabledDialogLoad(boolean fromFileSystem) {
        Map<String, Object> properties = new HashMap<>();
        // The location is the file manager value when the dialog opens from the file system and
        // the canvas value otherwise.
        String location = fromFileSystem ? mContext.getResources().getString(R.string.event_key_value_file_manager) : mContext.getResources().getString(R.string.event_key_value_canvas);
        properties.put(mContext.getResources().getString(R.string.event_key_property_key_loaded_in), location);

        reportViewLoad(R.string.event_key_view_reports_enabled, AnalyticsEnums.viewType.dialog, properties);
    }

    public static void thankYouDialogLoad() {
        reportViewLoad(R.string.event_key_view_thank_you, AnalyticsEnums.viewType.dialog, null);
    }

    public static void upgradeVersionDialogLoad(boolean mandatory) {
        Map<String, Object> properties = new HashMap<>();
        // A mandatory upgrade is reported as blocking and an optional one as a warning; the
        // upgrade click below uses the same mapping.
        properties.put(mContext.getString(R.string.event_key_property_message_type), mandatory ? mContext.getString(R.string.event_key_value_blocking) : mContext.getString(R.string.event_key_value_warning));

        reportViewLoad(R.string.event_key_view_upgrade_version, AnalyticsEnums.viewType.dialog, properties);
    }

    public static void upgradeVersionLaterButtonClick() {
        reportUserAction(AnalyticsEnums.component.upgradeVersion, R.string.event_key_user_action_later, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void upgradeVersionUpgradeButtonClick(boolean mandatory) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_message_type), mandatory ? mContext.getString(R.string.event_key_value_blocking) : mContext.getString(R.string.event_key_value_warning));

        reportUserAction(AnalyticsEnums.component.upgradeVersion, R.string.event_key_user_action_upgrade, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, properties);
    }

    public static void playstoreTrialStartedDialogLoad() {
        Map<String, Object> properties = new HashMap<>();
        // Store trials and backend trials share one view event and differ only in this trial-type
        // value.
        properties.put(mContext.getString(R.string.event_key_property_trial_type), mContext.getString(R.string.event_key_value_playstore_trial));

        reportViewLoad(R.string.event_key_view_trial_started, AnalyticsEnums.viewType.dialog, properties);
    }

    public static void trialStartedDialogLoad() {
        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_trial_type), mContext.getString(R.string.event_key_value_backend_trial));

        reportViewLoad(R.string.event_key_view_trial_started, AnalyticsEnums.viewType.dialog, properties);
    }

    public static void trialAboutToExpireDialogLoad() {
        Map<String, Object> properties = new HashMap<>();
        // Days left is reported as the raw int, with no 'BasicUser' substitution, unlike
        // subscriptionPlansScreenLoad.
        properties.put(mContext.getString(R.string.event_key_property_days_left), AppUtils.getDaysLeft());

        reportViewLoad(R.string.event_key_view_trial_about_to_expire, AnalyticsEnums.viewType.dialog, properties);
    }

    public static void trialExpireDialogLoad() {
        reportViewLoad(R.string.event_key_view_trial_expire, AnalyticsEnums.viewType.dialog, null);
    }

    public static void youreUsingBasicPlanDialogLoad() {
        reportViewLoad(R.string.event_key_view_youre_using_basic_plan, AnalyticsEnums.viewType.dialog, null);
    }

    public static void socialDialogLoad() {
        reportViewLoad(R.string.event_key_view_social, AnalyticsEnums.viewType.dialog, null);
    }

    public static void enjoymentDialogLoad() {
        reportViewLoad(R.string.event_key_view_enjoyment, AnalyticsEnums.viewType.dialog, null);
    }

    public static void startWorkingNewFilesButtonClick() {
        reportUserAction(AnalyticsEnums.component.startWorking, R.string.event_key_user_action_new_file, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void startWorkingEmailAttachmentButtonClick() {
        reportUserAction(AnalyticsEnums.component.startWorking, R.string.event_key_user_action_email_attachment, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void startWorkingSamplesButtonClick() {
        reportUserAction(AnalyticsEnums.component.startWorking, R.string.event_key_user_action_samples, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void layersNewLayerColorButtonClick() {
        reportUserAction(AnalyticsEnums.component.layers, R.string.event_key_user_action_new_layer_color, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void newLayerButtonClick() {
        reportUserAction(AnalyticsEnums.component.layers, R.string.event_key_user_action_new_layer, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void layersVisibilityToggleClick(boolean selected) {
        Map<String, Object> properties = new HashMap<>();
        // The toggle state is reported as the on or off string resource.
        properties.put(mContext.getString(R.string.event_key_property_state), selected ? mContext.getString(R.string.event_key_value_on) : mContext.getString(R.string.event_key_value_off));

        // This action uses a view resource as its text and the toggle UI object.
        reportUserAction(AnalyticsEnums.component.layers, R.string.event_key_view_visibility, AnalyticsEnums.UIObject.toggle, AnalyticsEnums.gestures.click, properties);
    }

    public static void canvasDisabledToolCloseButtonClick() {
        reportUserAction(AnalyticsEnums.component.canvas, R.string.event_key_user_action_disabled_tool, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void canvasExportMenuButtonClick() {
        reportUserAction(AnalyticsEnums.component.canvas, R.string.event_key_user_action_export_menu, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void openPalettesButtonClick() {
        reportUserAction(AnalyticsEnums.component.canvas, R.string.event_key_user_action_open_palettes, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void selectionSelectButtonClick() {
        reportUserAction(AnalyticsEnums.component.selection, R.string.event_key_user_action_select, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void signInSignInButtonClick(boolean web) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_web_login), web ? mContext.getString(R.string.event_key_value_yes) : mContext.getString(R.string.event_key_value_no));

        // The sign-in click uses an operation resource as its action text, unlike
        // loginButtonClick, which uses a user-action resource.
        reportUserAction(AnalyticsEnums.component.signIn, R.string.event_key_operation_sign_in, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, properties);
    }

    public static void forgotPasswordClick() {
        reportUserAction(AnalyticsEnums.component.signIn, R.string.event_key_user_action_forgot_password, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void introCreateAccountButtonClick() {
        reportUserAction(AnalyticsEnums.component.intro, R.string.event_key_user_action_create_account, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void introSignInButtonClick() {
        reportUserAction(AnalyticsEnums.component.intro, R.string.event_key_user_action_sign_in, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void exportShareButtonClick() {
        reportUserAction(AnalyticsEnums.component.export, R.string.event_key_user_action_share, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void exportPlotButtonClick() {
        reportUserAction(AnalyticsEnums.component.export, R.string.event_key_user_action_plot, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void npsFeedbackSubmitButtonClicked(String feedback) {
        Map<String, Object> properties = new HashMap<>();
        // The feedback text is passed unchanged as a property value.
        properties.put(mContext.getString(R.string.event_key_property_key_feedback), feedback);

        reportUserAction(AnalyticsEnums.component.npsFeedback, R.string.event_key_user_action_submit_nps_feedback, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, properties);
    }

    public static void npsFeedbackDismissButtonClicked() {
        reportUserAction(AnalyticsEnums.component.npsFeedback, R.string.event_key_user_action_close_nps_score, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void npsFeedbackEditScoreButtonClicked() {
        reportUserAction(AnalyticsEnums.component.npsFeedback, R.string.event_key_user_action_edit_score_nps_feedback, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void npsScoreScreenLoaded() {
        reportViewLoad(R.string.event_key_view_nps_score, AnalyticsEnums.viewType.dialog, null);
    }

    public static void npsScoreSubmitButtonClicked(int score) {
        Map<String, Object> properties = new HashMap<>();
        // The score is passed as an Integer here, while npsFullProcessSuccess reports it as a
        // String.
        properties.put(mContext.getString(R.string.event_key_property_key_score), score);

        reportUserAction(AnalyticsEnums.component.npsScore, R.string.event_key_user_action_submit_nps_score, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, properties);
    }

    public static void npsScoreDismissButtonClicked() {
        reportUserAction(AnalyticsEnums.component.npsScore, R.string.event_key_user_action_close_nps_score, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void npsFullProcessSuccess(int score, String closingType, long userAge) {
        Map<String, Object> properties = new HashMap<>();
        // String.valueOf turns the score into text for this event only.
        properties.put(mContext.getString(R.string.event_key_property_key_score), String.valueOf(score));
        properties.put(mContext.getString(R.string.event_key_property_key_closing_type), closingType);
        properties.put(mContext.getString(R.string.event_key_property_key_user_age), userAge);

        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_nps_full_process, AnalyticsEnums.operationStatus.success, properties);
        // Scores up to 6 map to Detractor, 7 and 8 to Passive, 9 and above to Promoter; e.g. 8
        // fails score < 7, passes score < 9 and gives Passive.
        String npsType = score < 7 ? "Detractor" : score < 9 ? "Passive" : "Promoter";
        setUserProperty(mContext.getString(R.string.event_key_people_property_nps_type), npsType);
    }

    public static void viewSettingsLayoutComboboxSelect(String layoutName) {
        // 'Model' in any letter case reports the model value, and every other layout name reports
        // the generic layout value.
        String name = layoutName.equalsIgnoreCase("Model") ? mContext.getString(R.string.event_key_value_model) : mContext.getString(R.string.event_key_value_layout);
        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_type), name);

        reportUserAction(AnalyticsEnums.component.viewSettings, R.string.event_key_user_action_layouts, AnalyticsEnums.UIObject.combobox, AnalyticsEnums.gestures.select, properties);
    }

    public static void viewSettings2D3DButtonClick(ADViewModeConstants.ADDocumentRenderingMode mode) {
        String name = null;

        // Only ordinals 1 and 2 have labels; any other rendering mode reports a null type.
        switch (mode.ordinal()) {
            case 1:
                name = mContext.getString(R.string.event_key_value_2d);
                break;
            case 2:
                name = mContext.getString(R.string.event_key_value_3d);
                break;
        }

        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_type), name);

        reportUserAction(AnalyticsEnums.component.viewSettings, R.string.event_key_user_action_2d_3d, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, properties);
    }

    public static void expAppSettingsModelSpaceButtonCLick() {
        // The experiment event type gives this action the '~Exp ' prefix.
        reportUserAction(AnalyticsEnums.component.appSettings, R.string.event_key_user_action_model_space, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, AnalyticsEnums.eventType.experiment, null);
    }

    public static void appSettingsRemoveLocalFilesClick() {
        reportUserAction(AnalyticsEnums.component.appSettings, R.string.event_key_user_action_remove_local_files, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void appSettingsMagnifierSwitchClick(boolean selected) {
        // The switch state is reported as the on or off string resource.
        String selectedStr = selected ? mContext.getString(R.string.event_key_value_on) : mContext.getString(R.string.event_key_value_off);
        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_state), selectedStr);

        reportUserAction(AnalyticsEnums.component.appSettings, R.string.event_key_user_action_fixed_magnifier, AnalyticsEnums.UIObject.toggle, AnalyticsEnums.gestures.click, properties);
    }

    public static void drawingSettingsGeneralSnapModeToggleClick(ADSnappingController.SnapType snapType, boolean enabled) {
        Map<String, Object> properties = new HashMap<>();
        // One state map is built here and handed to the per-snap method for the matching ordinal;
        // ordinals above 6 send nothing.
        properties.put(mContext.getString(R.string.event_key_property_state), enabled ? mContext.getString(R.string.event_key_value_on) : mContext.getString(R.string.event_key_value_off));

        switch (snapType.ordinal()) {
            case 0:
                drawingSettingsEndpointSnapModeToggleClick(properties);
                break;
            case 1:
                drawingSettingsIntersectionSnapModeToggleClick(properties);
                break;
            case 2:
                drawingSettingsMidpointSnapModeToggleClick(properties);
                break;
            case 3:
                drawingSettingsQuadrantSnapModeToggleClick(properties);
                break;
            case 4:
                drawingSettingsCenterSnapModeToggleClick(properties);
                break;
            case 5:
                drawingSettingsPerpendicularSnapModeToggleClick(properties);
                break;
            case 6:
                drawingSettingsExtensionSnapModeToggleClick(properties);
                break;
            default:
                break;
        }
    }

    /**
     * The per-snap methods take a ready-made property map, so callers can report a snap toggle
     * with their own properties.
     */
    public static void drawingSettingsEndpointSnapModeToggleClick(Map<String, Object> properties) {
        reportUserAction(AnalyticsEnums.component.drawingSettings, R.string.event_key_user_action_endpoint_snap_mode, AnalyticsEnums.UIObject.toggle, AnalyticsEnums.gestures.click, properties);
    }

    public static void drawingSettingsIntersectionSnapModeToggleClick(Map<String, Object> properties) {
        reportUserAction(AnalyticsEnums.component.drawingSettings, R.string.event_key_user_action_intersection_snap_mode, AnalyticsEnums.UIObject.toggle, AnalyticsEnums.gestures.click, properties);
    }

    public static void drawingSettingsMidpointSnapModeToggleClick(Map<String, Object> properties) {
        reportUserAction(AnalyticsEnums.component.drawingSettings, R.string.event_key_user_action_midpoint_snap_mode, AnalyticsEnums.UIObject.toggle, AnalyticsEnums.gestures.click, properties);
    }

    public static void drawingSettingsQuadrantSnapModeToggleClick(Map<String, Object> properties) {
        reportUserAction(AnalyticsEnums.component.drawingSettings, R.string.event_key_user_action_quadrant_snap_mode, AnalyticsEnums.UIObject.toggle, AnalyticsEnums.gestures.click, properties);
    }

    public static void drawingSettingsCenterSnapModeToggleClick(Map<String, Object> properties) {
        reportUserAction(AnalyticsEnums.component.drawingSettings, R.string.event_key_user_action_center_snap_mode, AnalyticsEnums.UIObject.toggle, AnalyticsEnums.gestures.click, properties);
    }

    public static void drawingSettingsPerpendicularSnapModeToggleClick(Map<String, Object> properties) {
        reportUserAction(AnalyticsEnums.component.drawingSettings, R.string.event_key_user_action_perpendicular_snap_mode, AnalyticsEnums.UIObject.toggle, AnalyticsEnums.gestures.click, properties);
    }

    public static void drawingSettingsExtensionSnapModeToggleClick(Map<String, Object> properties) {
        reportUserAction(AnalyticsEnums.component.drawingSettings, R.string.event_key_user_action_extension_snap_mode, AnalyticsEnums.UIObject.toggle, AnalyticsEnums.gestures.click, properties);
    }

    public static void drawingSettingsGridDisplayToggleClick(boolean enabled) {
        Map<String, Object> properties = new HashMap<>();
        // Every drawing-settings toggle below builds the same on or off state property and differs
        // only in the action resource.
        properties.put(mContext.getString(R.string.event_key_property_state), enabled ? mContext.getString(R.string.event_key_value_on) : mContext.getString(R.string.event_key_value_off));

        reportUserAction(AnalyticsEnums.component.drawingSettings, R.string.event_key_user_action_grid_display, AnalyticsEnums.UIObject.toggle, AnalyticsEnums.gestures.click, properties);
    }

    public static void drawingSettingsObjectSnapToggleClick(boolean enabled) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_state), enabled ? mContext.getString(R.string.event_key_value_on) : mContext.getString(R.string.event_key_value_off));

        reportUserAction(AnalyticsEnums.component.drawingSettings, R.string.event_key_user_action_object_snap, AnalyticsEnums.UIObject.toggle, AnalyticsEnums.gestures.click, properties);
    }

    public static void drawingSettingsObjectSnapTrackingToggleClick(boolean enabled) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_state), enabled ? mContext.getString(R.string.event_key_value_on) : mContext.getString(R.string.event_key_value_off));

        reportUserAction(AnalyticsEnums.component.drawingSettings, R.string.event_key_user_action_object_snap_tracking, AnalyticsEnums.UIObject.toggle, AnalyticsEnums.gestures.click, properties);
    }

    public static void drawingSettingsOrthoPolarSnapToggleClick(boolean enabled) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_state), enabled ? mContext.getString(R.string.event_key_value_on) : mContext.getString(R.string.event_key_value_off));

        reportUserAction(AnalyticsEnums.component.drawingSettings, R.string.event_key_user_action_ortho_polar_snap, AnalyticsEnums.UIObject.toggle, AnalyticsEnums.gestures.click, properties);
    }

    public static void drawingSettingsSnapToGridToggleClick(boolean enabled) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_state), enabled ? mContext.getString(R.string.event_key_value_on) : mContext.getString(R.string.event_key_value_off));

        reportUserAction(AnalyticsEnums.component.drawingSettings, R.string.event_key_user_action_snap_to_grid, AnalyticsEnums.UIObject.toggle, AnalyticsEnums.gestures.click, properties);
    }

    public static void appSentToBackground() {
        // The time is stored before the event is reported, so the next return from background can
        // compute the time away.
        mBackgroundStartTime = System.currentTimeMillis();
        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_app_sent_to_background, AnalyticsEnums.operationStatus.success, null);
    }

    public static void appReturnedFromBackground() {
        // Skipped until the app has gone to background once. The start time is never cleared, so
        // each return counts from the latest send to background.
        if (mBackgroundStartTime > 0) {
            Map<String, Object> properties = new HashMap<>();
            // Time away is truncated to whole seconds, e.g. 90,500 ms gives 90.
            long duration = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - mBackgroundStartTime);

            properties.put(mContext.getString(R.string.event_key_property_background_time), duration);
            reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_app_returned_from_background, AnalyticsEnums.operationStatus.success, properties);
        }
    }

    public static void subscriptionPlanDetailedInformationScreenScroll() {
        // This is the one scroll action here; it uses the screen UI object and the scroll gesture.
        reportUserAction(AnalyticsEnums.component.subscriptionPlans, R.string.event_key_user_action_plan_detailed_information, AnalyticsEnums.UIObject.screen, AnalyticsEnums.gestures.scroll, null);
    }

    public static void subscriptionPlansComparePlansButtonClick(String planType) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_plan_type), planType);

        reportUserAction(AnalyticsEnums.component.subscriptionPlans, R.string.event_key_user_action_compare_plans, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, properties);
    }

    public static void subscriptionPlansSupportButtonClick() {
        reportUserAction(AnalyticsEnums.component.subscriptionPlans, R.string.event_key_user_action_support, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void subscriptionPlansInformationScreenSwipe(int pagePosition) {
        // Pages 0 to 2 get plan labels; any other position keeps the unknown value.
        String pageName = mContext.getString(R.string.event_key_value_unknown);
        switch (pagePosition) {
            case 0:
                pageName = mContext.getString(R.string.event_key_value_basic);
                break;
            case 1:
                pageName = mContext.getString(R.string.event_key_value_pro);
                break;
            case 2:
                pageName = mContext.getString(R.string.event_key_value_pro_plus);
                break;
        }

        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_plan_type), pageName);

        reportUserAction(AnalyticsEnums.component.subscriptionPlans, R.string.event_key_user_action_plans_information, AnalyticsEnums.UIObject.screen, AnalyticsEnums.gestures.swipe, properties);
    }

    public static void subscriptionPlansSubscribeButtonClick(String planType) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_plan_type), planType);
        // Viewing duration counts from the last plans-screen load, in whole seconds.
        properties.put(mContext.getString(R.string.event_key_property_viewing_duration), TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - mGoProLandingScreenStartTime));

        reportUserAction(AnalyticsEnums.component.subscriptionPlans, R.string.event_key_user_action_subscribe, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, properties);
    }

    public static void subscriptionPlansCloseButtonClick(boolean pressedX) {
        Map<String, Object> properties = new HashMap<>();
        // The close button reports one close-source value and the stay-free path reports the
        // other.
        properties.put(mContext.getString(R.string.event_key_property_close_source), pressedX ? mContext.getString(R.string.event_key_value_close_button) : mContext.getString(R.string.event_key_value_stay_free));
        properties.put(mContext.getString(R.string.event_key_property_viewing_duration), TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - mGoProLandingScreenStartTime));

        reportUserAction(AnalyticsEnums.component.subscriptionPlans, R.string.event_key_user_action_close, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, properties);
    }

    public static void openDrawingConflictDialogLoad(boolean isDuplicate) {
        // A duplicate conflict and an update conflict share one view event and differ only in the
        // message type.
        String messageType = isDuplicate ? mContext.getString(R.string.event_key_value_conflict_message_duplicate) : mContext.getString(R.string.event_key_value_conflict_message_update);
        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_message_type), messageType);

        reportViewLoad(R.string.event_key_view_open_drawing_conflict, AnalyticsEnums.viewType.dialog, properties);
    }

    public static void subscriptionPlansSubscriptionAcquireSuccess(boolean userPress) {
        Map<String, Object> properties = new HashMap<>();
        // The flow type tells a user press apart from an automatic receipt; the fail event below
        // uses the same mapping and adds the error type.
        String type = userPress ? mContext.getString(R.string.event_key_value_user_press) : mContext.getString(R.string.event_key_value_auto_receipt);
        properties.put(mContext.getString(R.string.event_key_property_flow_type), type);

        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_subscription_acquire, AnalyticsEnums.operationStatus.success, properties);
    }

    public static void subscriptionPlansSubscriptionAcquireFail(boolean userPress, String errorType) {
        Map<String, Object> properties = new HashMap<>();
        String type = userPress ? mContext.getString(R.string.event_key_value_user_press) : mContext.getString(R.string.event_key_value_auto_receipt);
        properties.put(mContext.getString(R.string.event_key_property_flow_type), type);
        properties.put(mContext.getString(R.string.event_key_property_error_type), errorType);

        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_subscription_acquire, AnalyticsEnums.operationStatus.fail, properties);
    }

    public static void enjoymentYesButtonClick() {
        reportUserAction(AnalyticsEnums.component.enjoyment, R.string.event_key_user_action_yes, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void enjoymentNoButtonClick() {
        reportUserAction(AnalyticsEnums.component.enjoyment, R.string.event_key_user_action_no, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void trialDontSkipButtonClick() {
        reportUserAction(AnalyticsEnums.component.signOut, R.string.event_key_user_action_take_trial, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, AnalyticsEnums.eventType.temporary, null);
    }

    public static void trialSkipButtonClick() {
        reportUserAction(AnalyticsEnums.component.signOut, R.string.event_key_user_action_skip_trial, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, AnalyticsEnums.eventType.temporary, null);
    }

    public static void trialAboutToExpireViewPlansButtonClick() {
        reportUserAction(AnalyticsEnums.component.trialAboutToExpire, R.string.event_key_user_action_view_plans, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void trialAboutToExpireNotNowButtonClick() {
        reportUserAction(AnalyticsEnums.component.trialAboutToExpire, R.string.event_key_user_action_not_now, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void trialExpireViewPlansButtonClick() {
        reportUserAction(AnalyticsEnums.component.trialExpire, R.string.event_key_user_action_view_plans, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void trialExpireNotNowButtonClick() {
        reportUserAction(AnalyticsEnums.component.trialExpire, R.string.event_key_user_action_not_now, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void trialStartedGotItButtonClick() {
        reportUserAction(AnalyticsEnums.component.trialStarted, R.string.event_key_user_action_got_it, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void trialStartedLearnMoreButtonClick() {
        reportUserAction(AnalyticsEnums.component.trialStarted, R.string.event_key_user_action_learn_more, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void youreUsingBasicPlanViewPlansButtonClick() {
        reportUserAction(AnalyticsEnums.component.youAreUsingBasicPlan, R.string.event_key_user_action_view_plans, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void youreUsingBasicPlanNotNowButtonClick() {
        reportUserAction(AnalyticsEnums.component.youAreUsingBasicPlan, R.string.event_key_user_action_not_now, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void loginButtonClick(boolean web) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_web_login), web ? mContext.getString(R.string.event_key_value_yes) : mContext.getString(R.string.event_key_value_no));

        reportUserAction(AnalyticsEnums.component.signIn, R.string.event_key_user_action_sign_in, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, properties);
    }

    public static void loginOxygenError() {
        // A system event, not a user action; the temporary type puts '~' before the name.
        reportSystemEvent(R.string.event_system_event_web_login_general_fail, AnalyticsEnums.eventType.temporary, null);
    }

    public static void signInFail(String errorValue, boolean automatic, boolean web) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_error_type), errorValue);
        properties.put(mContext.getString(R.string.event_key_property_web_login), web ? mContext.getString(R.string.event_key_value_yes) : mContext.getString(R.string.event_key_value_no));
        // Sign-in mode uses its own automatic and manual values, separate from the sign-in flow
        // values of the success events.
        properties.put(mContext.getString(R.string.event_key_property_sign_in_mode), automatic ? mContext.getString(R.string.event_key_value_automatic) : mContext.getString(R.string.event_key_value_manual));

        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_sign_in, AnalyticsEnums.operationStatus.fail, properties);
    }

    public static void createAccountButtonClick(boolean web) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_web_login), web ? mContext.getString(R.string.event_key_value_yes) : mContext.getString(R.string.event_key_value_no));

        reportUserAction(AnalyticsEnums.component.createAccount, R.string.event_key_user_action_create_account, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, properties);
    }

    public static void createAccountExistingUserSignInButtonClick() {
        reportUserAction(AnalyticsEnums.component.createAccountWithExistingUserAndWrongPassword, R.string.event_key_user_action_sign_in, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void createAccountExistingUserCancelButtonClick() {
        reportUserAction(AnalyticsEnums.component.createAccountWithExistingUserAndWrongPassword, R.string.event_key_user_action_cancel, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void disableReportsDisableButtonClick() {
        reportUserAction(AnalyticsEnums.component.disableReports, R.string.event_key_user_action_disable, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void disableReportsCancelButtonClick() {
        reportUserAction(AnalyticsEnums.component.disableReports, R.string.event_key_user_action_cancel, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void reportsEnabledOkButtonClick() {
        reportUserAction(AnalyticsEnums.component.reportsEnabled, R.string.event_key_user_action_ok, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void cloudChooseServiceButtonClick(String cloudType, boolean fromStartWorking) {
        Map<String, Object> properties = new HashMap<>();
        // The source is the start working screen value or the file system value, set by
        // fromStartWorking.
        String source = fromStartWorking ? mContext.getString(R.string.event_key_value_start_working_screen) : mContext.getString(R.string.event_key_value_file_system);

        properties.put(mContext.getString(R.string.event_key_property_source_screen), source);
        properties.put(mContext.getString(R.string.event_key_property_cloud_service), cloudType);

        reportUserAction(AnalyticsEnums.component.cloud, R.string.event_key_user_action_choose_service, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, properties);
    }

    public static void connectToCloudFail(String cloudType, String source,  String errorValue) {
        Map<String, Object> properties = new HashMap<>();
        // Cloud type, trigger source and error text go in unchanged; the success event below sends
        // only the cloud type.
        properties.put(mContext.getString(R.string.event_key_property_cloud_source), cloudType);
        properties.put(mContext.getString(R.string.event_key_property_trigger), source);
        properties.put(mContext.getString(R.string.event_key_property_technical_error_description), errorValue);

        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_connect_to_cloud, AnalyticsEnums.operationStatus.fail, properties);
    }

    public static void connectToCloudSuccess(String cloudType) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_cloud_source), cloudType);

        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_connect_to_cloud, AnalyticsEnums.operationStatus.success, properties);
    }

    public static void setSuperAndUserProperty(String key, Object value) {
        // The key is capitalized once and used for both events, so the user and super property
        // share one name; the value is left as given.
        key = capitalizeEveryWordInString(key);
        AnalyticsManager.event(new SetUserPropertyEvent(key, value));
        AnalyticsManager.event(new SetSuperPropertyEvent(key, value));
    }

    public static void setSuperProperty(String key, Object value) {
        // Only the key is capitalized; the value is passed through untouched.
        key = capitalizeEveryWordInString(key);
        AnalyticsManager.event(new SetSuperPropertyEvent(key, value));
    }

    public static void shareFileSuccess(boolean isCollaborator, String source) {
        Map<String, Object> properties = new HashMap<>();
        // Collaborators and reviewers get different permission values; the share also increments a
        // counter on the user profile.
        String property = isCollaborator ? mContext.getResources().getString(R.string.event_key_value_collaborator) : mContext.getResources().getString(R.string.event_key_value_reviewer);
        properties.put(mContext.getResources().getString(R.string.event_key_property_permission), property);
        properties.put(mContext.getString(R.string.event_key_property_source_screen), source);

        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_share_file, AnalyticsEnums.operationStatus.success, properties);
        incrementUserProperty(R.string.event_key_people_increment_property_share_file);
    }

    public static void signOutLoad(String source) {
        Map<String, Object> properties = new HashMap<>();

        properties.put(mContext.getResources().getString(R.string.event_key_property_source), source);
        // Uses an operation resource as a dialog view name, giving '<Capitalized Text> <dialog
        // type>'.
        reportViewLoad(R.string.event_key_operation_sign_out, AnalyticsEnums.viewType.dialog, properties);
    }

    public static void openFolderSuccess(String source) {
        Map<String, Object> properties = new HashMap<>();

        properties.put(mContext.getString(R.string.event_key_property_source), source);
        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_open_folder, AnalyticsEnums.operationStatus.success, properties);
    }

    public static void openCloudServiceFolderSuccess(String host) {
        Map<String, Object> properties = new HashMap<>();
        // The host code is turned into a service label by getExternalFileSourceString; codes it
        // does not list report unknown.
        properties.put(mContext.getString(R.string.event_key_property_cloud_service), getExternalFileSourceString(host));
        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_cloud_storage_folder_open, AnalyticsEnums.operationStatus.success, properties);
    }

    public static void createNewExternalFileSuccess(String host) {
        Map<String, Object> properties = new HashMap<>();

        properties.put(mContext.getResources().getString(R.string.event_key_property_source), getExternalFileSourceString(host));
        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_create_new_file, AnalyticsEnums.operationStatus.success, properties);
    }

    public static void createNewFileSuccess() {
        Map<String, Object> properties = new HashMap<>();

        // A new file made inside the app always reports the file manager value as its source.
        properties.put(mContext.getResources().getString(R.string.event_key_property_source), mContext.getString(R.string.event_key_value_file_manager));
        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_create_new_file, AnalyticsEnums.operationStatus.success, properties);
    }

    //---------------------------Time events
    public static void drawingLoadingStarted() {
        // Start point of the open duration that sendOpenDrawing reports.
        mDrawingOpenStartTime = System.currentTimeMillis();
    }

    public static void timeEvent(String eventName) {
        // Capitalized by the same rule as other event names before the TimeEventEvent is built.
        eventName = capitalizeEveryWordInString(eventName);
        AnalyticsManager.event(new TimeEventEvent(eventName));
    }

    //===================================Documents operations
    //--------------------User Credentials--------------------
    public static void createAccountSuccess(boolean webLogin) {
        Map<String, Object> properties = new HashMap<>();
        // The web-login flag is the only property of a successful account creation.
        properties.put(mContext.getString(R.string.event_key_property_web_login), webLogin ? mContext.getString(R.string.event_key_value_yes) : mContext.getString(R.string.event_key_value_no));
        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_create_account, AnalyticsEnums.operationStatus.success, properties);
    }

    public static void createAccountFail(int errorCode) {
        Map<String, Object> properties = new HashMap<>();
        // The error code is added after a fixed prefix, e.g. code 401 gives 'Login Failed. Error
        // code: 401'.
        properties.put(mContext.getString(R.string.event_key_property_error_type), "Login Failed. Error code: " + errorCode);
        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_create_account, AnalyticsEnums.operationStatus.fail, properties);
    }

    public static void trialEligibilityVerification(boolean eligible) {
        Map<String, Object> properties = new HashMap<>();
        // Eligibility is sent as a Boolean value, not a yes or no string.
        properties.put(mContext.getString(R.string.event_key_property_is_entitled_to_trial), eligible);

        reportSystemEvent(R.string.event_system_event_trial_eligibility_verification, AnalyticsEnums.eventType.regular, properties);
    }

    //-------Downloading File--------------
    public static void downloadFileFailed(FileEntity fileEntity, String errorDescription) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_key_error_code), errorDescription);
        // The entity size is multiplied by 1024 before formatting, so
        // Formatter.formatShortFileSize gets size × 1024 bytes, e.g. 2048 becomes 2,097,152 bytes,
        // shown in short readable form.
        properties.put(mContext.getString(R.string.event_key_property_file_size), Formatter.formatShortFileSize(mContext, fileEntity.size * 1024));
        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_download_drawing, AnalyticsEnums.operationStatus.fail, properties);
    }

    public static void downloadFileCompleted(FileEntity fileEntity, String type, long connectionTime, long downloadTime) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_source), type);
        // The extension returned by DeviceUtils is upper-cased before it is reported.
        properties.put(mContext.getString(R.string.event_key_property_file_format), DeviceUtils.getFileExtension(fileEntity.name).toUpperCase());
        properties.put(mContext.getString(R.string.event_key_property_file_size), Formatter.formatShortFileSize(mContext, fileEntity.size * 1024));
        properties.put(mContext.getString(R.string.event_key_property_prepare_time), connectionTime);
        // Download time is the total minus the connection time, e.g. connection 200 and total 1500
        // report a download time of 1300, with 1500 as the total.
        properties.put(mContext.getString(R.string.event_key_property_key_download_time), downloadTime - connectionTime);
        properties.put(mContext.getString(R.string.event_key_property_key_download_total_time), downloadTime);
        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_download_drawing, AnalyticsEnums.operationStatus.success, properties);
    }

    public static void downloadFileCanceled(FileEntity file, String type, long timeSinceStart) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_key_type), type);
        properties.put(mContext.getString(R.string.event_key_property_file_size), Formatter.formatShortFileSize(mContext, file.size * 1024));
        // Time since start is passed as given; no unit conversion happens here.
        properties.put(mContext.getString(R.string.event_key_property_time_since_start), timeSinceStart);
        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_download_drawing, AnalyticsEnums.operationStatus.cancel, properties);
    }

    public static void sendDownloadedFile(FileEntity fileEntity, long sinceWhenEnd) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_file_size), Formatter.formatShortFileSize(mContext, fileEntity.size * 1024));
        // The time since the download ended is passed as given, next to the formatted size.
        properties.put(mContext.getString(R.string.event_key_property_since_ended), sinceWhenEnd);
        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_share_downloaded_drawing, AnalyticsEnums.operationStatus.success, properties);
    }

    //-------Open Drawing--------------
    public static void sendOpenDrawing(boolean isExternal, FileEntity fileEntity, String service, String uriScheme, String errorDescription) {
        // A null entity is allowed; each entity-based property then falls back to the unknown
        // value.
        boolean hasFileEntity = fileEntity != null;
        Map<String, Object> properties = new HashMap<>();
        String format = mContext.getString(R.string.event_key_value_unknown);
        if (hasFileEntity) {
            String fileExtension = DeviceUtils.getFileExtension(fileEntity.name);
            // An empty extension keeps the unknown value; otherwise the extension is upper-cased.
            if (!TextUtils.isEmpty(fileExtension)) {
                format = fileExtension.toUpperCase();
            }
        }
        properties.put(mContext.getString(R.string.event_key_property_file_format), format);
        properties.put(mContext.getString(R.string.event_key_property_file_origin), hasFileEntity && !TextUtils.isEmpty(fileEntity.fileOrigin) ? fileEntity.fileOrigin : mContext.getString(R.string.event_key_value_unknown));
        // An error description marks the open as failed and is reported as its error type. Only an
        // open without one starts the viewing clock and increments the open-drawing counter.
        if (!TextUtils.isEmpty(errorDescription)) {
            properties.put(mContext.getString(R.string.event_key_property_error_type), errorDescription);
        } else {
            mDrawingStartTime = System.currentTimeMillis();
            incrementUserProperty(R.string.event_key_people_increment_property_open_drawing);
        }

        properties.put(mContext.getString(R.string.event_key_property_sharding_type), mContext.getString(R.string.event_key_value_online));
        properties.put(mContext.getString(R.string.event_key_property_canvas_type), mContext.getString(R.string.event_key_value_core));
        properties.put(mContext.getString(R.string.event_key_property_opened_from_uri), uriScheme);
        // Open duration in whole seconds since drawingLoadingStarted.
        long duration = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - mDrawingOpenStartTime);
        properties.put(mContext.getString(R.string.event_key_property_duration), duration);
        // Ids are reported only when positive and the size only when non-zero; otherwise the
        // unknown string is sent, so these properties may hold a number or a string. The size here
        // is the raw entity value, not formatted as in the download events.
        properties.put(mContext.getString(R.string.event_key_property_file_id), hasFileEntity && fileEntity.primaryVersionId > 0 ? (Object) fileEntity.primaryVersionId : mContext.getString(R.string.event_key_value_unknown));
        properties.put(mContext.getString(R.string.event_key_property_file_version_id), hasFileEntity && fileEntity.versionId > 0 ? (Object) fileEntity.versionId : mContext.getString(R.string.event_key_value_unknown));
        properties.put(mContext.getString(R.string.event_key_property_file_size), hasFileEntity && fileEntity.size != 0 ? (Object) fileEntity.size : mContext.getString(R.string.event_key_value_unknown));
        properties.put(mContext.getString(R.string.event_key_property_origin_platform), hasFileEntity && fileEntity.platform != null ? fileEntity.platform : mContext.getString(R.string.event_key_value_unknown));

        // Built as the external or internal label, ': ', then the service, with the service text
        // passed in by openDrawing.
        String entry = (isExternal ? mContext.getString(R.string.event_key_value_external) : mContext.getString(R.string.event_key_value_internal)) + ": " + service;
        properties.put(mContext.getString(R.string.event_key_property_opened_from), entry);

        // The status depends only on the error description: empty or null means success, anything
        // else fail.
        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_open_drawing, TextUtils.isEmpty(errorDescription) ? AnalyticsEnums.operationStatus.success : AnalyticsEnums.operationStatus.fail, properties);
    }

    public static void openDrawing(boolean isOpenNew, Uri uri, FileEntity fileEntity, String errorDescription) {
        // Checked in priority order: URI, external entity, sample, new file, then file system; the
        // first match picks the service text.
        if (uri != null) { //open external
            // The URI's host is reported as the opened-from-URI value, while the provider comes
            // from matching the whole URI string in getProviderFromUri.
            sendOpenDrawing(true, fileEntity, getProviderFromUri(uri), uri.getHost(), errorDescription);
        } else if (fileEntity != null && fileEntity.isExternal()) {
            // For every non-URI open the literal 'Internal' is reported as the opened-from-URI
            // value; an external entity with no provider reports the unknown cloud service value.
            sendOpenDrawing(false, fileEntity, TextUtils.isEmpty(fileEntity.externalProvider) ? mContext.getString(R.string.event_key_value_unknown_cloud_service) : fileEntity.externalProvider, "Internal", errorDescription);
        } else if (fileEntity != null && fileEntity.isSample) {
            sendOpenDrawing(false, fileEntity, mContext.getString(R.string.event_key_value_samples_folder), "Internal", errorDescription);
        } else if (isOpenNew) {
            sendOpenDrawing(false, fileEntity, mContext.getString(R.string.event_key_value_new), "Internal", errorDescription);
        } else {
            sendOpenDrawing(false, fileEntity, mContext.getString(R.string.event_key_value_file_system), "Internal", errorDescription);
        }
    }

    public static void removeLocalFileSuccess() {
        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_remove_local_file, AnalyticsEnums.operationStatus.success, null);
    }

    public static void closeDrawingSuccess() {
        Map<String, Object> properties = new HashMap<>();
        long duration = 0;
        // Viewing time is counted only when a successful open set the start; the start is then
        // cleared so a second close reports 0.
        if (mDrawingStartTime > 0) {
            duration = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - mDrawingStartTime);
            mDrawingStartTime = 0;
        }
        properties.put(mContext.getString(R.string.event_key_property_viewing_duration), duration);
        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_close_drawing, AnalyticsEnums.operationStatus.success, properties);
    }

    public static void plotProcessSuccess() {
        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_plot_process, AnalyticsEnums.operationStatus.success, null);
    }

    public static void plotProcessFail() {
        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_plot_process, AnalyticsEnums.operationStatus.fail, null);
    }

    //-------Data operations----------------
    public static void renameFileSuccess() {
        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_rename_file, AnalyticsEnums.operationStatus.success, null);
    }

    public static void fullScreenSuccess() {
        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_full_screen, AnalyticsEnums.operationStatus.success, null);
    }

    public static void duplicateFileSuccess() {
        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_duplicate_file, AnalyticsEnums.operationStatus.success, null);
    }

    public static void deleteFileSuccess() {
        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_delete_file, AnalyticsEnums.operationStatus.success, null);
    }

    public static void filesFilterSuccess(boolean isRecentFilter) {
        // The filter reports the recent value or the all value as its type.
        String filterStrValue = isRecentFilter ? mContext.getString(R.string.event_key_value_recent) : mContext.getString(R.string.event_key_value_all);
        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_type), filterStrValue);
        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_files_filter, AnalyticsEnums.operationStatus.success, properties);
    }

    public static void disconnectCloudFolderSuccess(String folderName) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_folder_name), folderName);
        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_disconnect_cloud_folder, AnalyticsEnums.operationStatus.success, properties);
    }

    public static void changeDrawingUnitsSuccess(ADDrawingSettings.ADUnitType unitType) {
        // The unit name comes from AppUtils and is sent unchanged as the type.
        String type = AppUtils.getUnitName(mContext, unitType);
        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_type), type);
        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_change_drawing_units, AnalyticsEnums.operationStatus.success, properties);
    }

    public static void chooseUploadedFileSuccess(String fileExtension) {
        // An empty or null extension is reported as the unknown value.
        fileExtension = TextUtils.isEmpty(fileExtension) ? mContext.getString(R.string.event_key_value_unknown) : fileExtension;
        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_file_format), fileExtension);
        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_choose_uploaded_file, AnalyticsEnums.operationStatus.success, properties);
    }

    //--------Add attribute to block------
    public static void addAttributeToBlockSuccess() {
        reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_add_attribute_to_block, AnalyticsEnums.operationStatus.success, null);
    }

    //===================================Generic events
    public static void toolActivated(ADToolConstants.ADToolTypes toolType) {
        // Routes by ordinal to the per-category methods above. Ordinals not listed send nothing,
        // and each group must match the ordinal cases inside its target method.
        switch (toolType.ordinal()) {
            case 37:
            case 10:
            case 11:
            case 12:
            case 13:
                measurementToolButtonClick(toolType);
                break;
            case 4:
            case 5:
            case 7:
            case 8:
            case 30:
                markupToolButtonClick(toolType);
                break;
            case 0:
            case 1:
            case 2:
            case 3:
            case 6:
            case 9:
                drawingToolButtonClick(toolType);
                break;
            case 14:
            case 15:
            case 16:
            case 17:
                dimensionToolButtonClick(toolType);
                break;
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
                editingToolButtonClick(toolType);
                break;
        }
    }

    public static void reportViewLoad(int resId, AnalyticsEnums.viewType type, Map<String, Object> customProperties) {
        // Defaults to a regular event with capitalization on; estoreDialogLoad is the one caller
        // that turns capitalization off.
        reportViewLoad(resId, type, AnalyticsEnums.eventType.regular, customProperties, true);
    }

    public static void reportViewLoad(int resId, AnalyticsEnums.viewType type, Map<String, Object> customProperties, boolean capitalize) {
        reportViewLoad(resId, type, AnalyticsEnums.eventType.regular, customProperties, capitalize);
    }

    public static void reportViewLoad(int resId, AnalyticsEnums.viewType type, AnalyticsEnums.eventType eventType,
                                      Map<String, Object> customProperties, boolean capitalize) {
        // With no context the event is dropped silently rather than throwing.
        if (mContext != null) {
            String viewName = mContext.getString(resId);
            if (capitalize) {
                viewName = capitalizeEveryWordInString(viewName);
            }
            // The view type's text is added after a space, e.g. 'sign in' with a type printing as
            // Screen gives 'Sign In Screen'.
            viewName = viewName + " " + type;
            // The prefix is added after the full name is built, so '~' or '~Exp ' ends up in front
            // of it.
            viewName = appendEventPrefixForEventType(viewName, eventType);
            // Keys in the caller's map are capitalized into a new map, and a null map stays null.
            Map<String, Object> properties = getCapitalizedProperties(customProperties);
            AnalyticsManager.event(new SendEventEvent(viewName, properties));
        }
    }

    public static void reportOperationStatus(AnalyticsEnums.component component, int resId, AnalyticsEnums.operationStatus status,
                                             Map<String, Object> customProperties) {
        reportOperationStatus(component, resId, status, AnalyticsEnums.eventType.regular, customProperties);
    }

    public static void reportOperationStatus(AnalyticsEnums.component component, int resId, AnalyticsEnums.operationStatus status,
                                             AnalyticsEnums.eventType eventType, Map<String, Object> customProperties) {
        if (mContext != null) {
            String message = mContext.getString(resId);
            String operation;
            // Component none drops the '<component>: ' part, so the name is just the capitalized
            // text and the status.
            if (component == AnalyticsEnums.component.none) {
                operation = capitalizeEveryWordInString(message) + " " + status.toString();
            } else {
                operation = component.toString() + ": " + capitalizeEveryWordInString(message) + " " + status.toString();
            }
            operation = appendEventPrefixForEventType(operation, eventType);
            Map<String, Object> properties = getCapitalizedProperties(customProperties);
            AnalyticsManager.event(new SendEventEvent(operation, properties));
        }
    }

    public static void reportUserAction(AnalyticsEnums.component component, int resId, AnalyticsEnums.UIObject object,
                                        AnalyticsEnums.gestures gesture, Map<String, Object> customProperties) {
        reportUserAction(component, resId, object, gesture, AnalyticsEnums.eventType.regular, customProperties);
    }

    public static void reportUserAction(AnalyticsEnums.component component, int resId, AnalyticsEnums.UIObject object, AnalyticsEnums.gestures gesture,
                                        AnalyticsEnums.eventType type, Map<String, Object> customProperties) {
        if (mContext != null) {
            String message = mContext.getString(resId);
            // Unlike operation names, user-action names always carry the component, even when it
            // is none.
            String action = component.toString() + ": " + capitalizeEveryWordInString(message) + " " + object.toString() + " " + gesture.toString();
            action = appendEventPrefixForEventType(action, type);
            Map<String, Object> properties = getCapitalizedProperties(customProperties);
            AnalyticsManager.event(new SendEventEvent(action, properties));
        }
    }

    //=========================People increment property
    public static void incrementUserProperty(int keyName) {
        // The resolved key is sent without capitalization, unlike the property setters.
        AnalyticsManager.event(new IncrementUserPropertyEvent(mContext.getString(keyName)));
    }

    public static void incrementUserProperty(int keyName, int multiplier) {
        // The multiplier is passed to the event together with the key.
        AnalyticsManager.event(new IncrementUserPropertyEvent(mContext.getString(keyName), multiplier));
    }

    //========================People Properties
    public static void setUserProperty(String name, Object value) {
        setUserProperty(name, value, false, false);
    }

    public static void setUserPropertyList(String key, List<String> values) {
        key = capitalizeEveryWordInString(key);
        AnalyticsManager.event(new SetUserPropertyListEvent(key, values));
    }

    public static void setUserProperty(String name, Object value, boolean temp, boolean isDeviceScoped) {
        // Temporary names are sent exactly as given; all others are capitalized first.
        name = temp ? name : capitalizeEveryWordInString(name);
        AnalyticsManager.event(new SetUserPropertyEvent(name, value, isDeviceScoped));
    }

    //===================================HELPERS===========================================
    public static String appendEventPrefixForEventType(String operation, AnalyticsEnums.eventType type) {
        // Temporary events get '~' and experiment events '~Exp '; a regular or any other type
        // leaves the name unchanged.
        if (type == AnalyticsEnums.eventType.temporary) {
            operation = "~" + operation;
        } else if (type == AnalyticsEnums.eventType.experiment) {
            operation = "~Exp " + operation;
        }
        return operation;
    }

    public static long getDaysSince(long timestamp) {
        // TimeUnit conversion truncates toward zero, e.g. a difference of 36 hours gives 1, and a
        // timestamp in the future gives 0 or a negative count.
        long diff = new Date().getTime() - timestamp;
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }

    public static String getNowUTCString() {
        if (mDateFormat == null) {
            // The pattern has no zone suffix, so readers must know the time is UTC; Locale.US
            // keeps the digits ASCII whatever the device language.
            mDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            mDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        return mDateFormat.format(new Date());
    }

    public static String getUTCStringForDate(long milliseconds) {
        // Builds the same shared formatter as getNowUTCString when that method has not run yet.
        if (mDateFormat == null) {
            mDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            mDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        Date date = new Date(milliseconds);
        return mDateFormat.format(date);
    }

    public static String capitalizeEveryWordInString(String input) {
        StringBuffer result = new StringBuffer();
        // Words are split on single spaces only; other whitespace stays inside a word.
        String[] words = input.split(" ");
        for (String w : words) {
            // Each word is lower-cased before its first letter is raised, so mixed case is
            // flattened, e.g. 'iOS' becomes 'Ios'.
            char[] arrayChars = w.toLowerCase().trim().toCharArray();
            // For a word starting with '(' or '~' the second character is raised instead, e.g.
            // '(beta)' gives '(Beta)' and '~exp' gives '~Exp'.
            if (arrayChars[0] != '(' && arrayChars[0] != '~') {
                arrayChars[0] = Character.toUpperCase(arrayChars[0]);
            } else {
                arrayChars[1] = Character.toUpperCase(arrayChars[1]);
            }
            result.append(new String(arrayChars));
            // Words are joined with one space and the final trim removes the trailing one, e.g.
            // 'open drawing' gives 'Open Drawing'.
            result.append(" ");
        }

        return result.toString().trim();
    }

    public static String getExternalFileSourceString(String host) {
        String result = "";

        // Null is turned into an empty string first, because a switch on a null String throws; the
        // empty host then falls to unknown.
        if (host == null) {
            host = "";
        }

        // Host codes are matched exactly and case-sensitively against three known values.
        switch (host) {
            case "ONE_DRIVE":
                result = mContext.getString(R.string.event_key_value_onedrive);
                break;
            case "GOOGLE_DRIVE":
                result = mContext.getString(R.string.event_key_value_google_drive);
                break;
            case "DROPBOX":
                result = mContext.getString(R.string.event_key_value_dropbox);
                break;
            default:
                result = mContext.getString(R.string.event_key_value_unknown);
                break;
        }

        return result;
    }

    public static String getProviderFromUri(Uri uri) {
        String provider;
        String url = uri.toString();

        // Substrings are tested in this order and the first match wins, so a URI holding two
        // markers gets the earlier label.
        if (url.contains("gmail-ls")) {
            provider = "Gmail";
        } else if (url.contains("com.google.android.apps.docs.storage")) {
            provider = "Google Drive";
        } else if (url.contains("com.dropbox.android")) {
            provider = "Dropbox";
        } else if (url.contains("com.microsoft.skydrive")) {
            provider = "One Drive";
        } else if (url.contains("com.microsoft.office.outlook")) {
            provider = "Outlook";
        } else if (url.contains("com.android.providers.downloads.documents") || url.contains("storage/emulated")
                || url.contains("com.android.externalstorage")) {
            provider = "Device Local Storage";
        } else {
            // A URI with no known marker reports the unknown external app value.
            provider = mContext.getString(R.string.event_key_value_unknown_external_app);
        }

        return provider;
    }

    public static Map<String, Object> getCapitalizedProperties(Map<String, Object> customProperties) {
        // Null in gives null out, so events without properties send a null map.
        Map<String, Object> properties = null;
        if (customProperties != null) {
            properties = new HashMap<>();
            for (String key : customProperties.keySet()) {
                // Keys that differ only in case or spacing collapse into one capitalized key, and
                // the value kept depends on the HashMap's iteration order.
                String capitalizedAndTrim = capitalizeEveryWordInString(key);
                properties.put(capitalizedAndTrim, customProperties.get(key));
            }
        }
        return properties;
    }

    public static void reportSystemEvent(int resId, AnalyticsEnums.eventType type, Map<String, Object> properties) {
        if (mContext != null) {
            String message = mContext.getString(resId);
            String action = capitalizeEveryWordInString(message);
            action = appendEventPrefixForEventType(action, type);

            // The capitalized copy replaces the parameter, so the caller's map is left unchanged.
            properties = getCapitalizedProperties(properties);
            AnalyticsManager.event(new SendEventEvent(action, properties));
        }
    }

    public static void reportSystemEvent(int resId, Map<String, Object> properties) {
        // Shorthand for a regular system event, with no prefix added to its name.
        reportSystemEvent(resId, AnalyticsEnums.eventType.regular, properties);
    }
}
