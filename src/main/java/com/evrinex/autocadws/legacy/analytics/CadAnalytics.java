/*
 * Turns app happenings (user actions, screen and dialog loads, operation outcomes, system events,
 * user and super properties) into named events handed to AnalyticsManager. All state is static, so
 * initialize must run first: it stores the application context that each report uses to look up
 * string resources, and it records the launch time used for time-since-launch values. Report
 * methods build an event name from resource strings and enum values, title-case it with
 * capitalizeEveryWordInString, add a prefix for non-regular event types, title-case the property
 * keys, and send a SendEventEvent. Before initialize, the guarded methods drop the event without
 * sending anything.
 */
package com.evrinex.autocadws.legacy.analytics;

import android.app.Application;
import android.content.Context;
import android.text.format.Formatter;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.legacy.analytics.Events.AliasEvent;
import com.evrinex.autocadws.legacy.analytics.Events.IdentifyEvent;
import com.evrinex.autocadws.legacy.analytics.Events.IncrementUserPropertyEvent;
import com.evrinex.autocadws.legacy.analytics.Events.RemovePeoplePropertyEvent;
import com.evrinex.autocadws.legacy.analytics.Events.RemoveSuperPropertyEvent;
import com.evrinex.autocadws.legacy.analytics.Events.SendEventEvent;
import com.evrinex.autocadws.legacy.analytics.Events.SetSuperPropertyEvent;
import com.evrinex.autocadws.legacy.analytics.Events.SetUserPropertyEvent;
import com.evrinex.autocadws.legacy.analytics.Events.TimeEventEvent;
import com.evrinex.sdk.model.entities.FileEntity;
import com.google.android.gms.internal.play_billing.j3_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds only static fields, so the stored context and start time are shared by every caller for
 * the life of the process.
 */
public class CadAnalytics {

    private static final String TAG = "CadAnalytics";

    /**
     * Application context set by initialize and null until then. Report methods check it before
     * any resource lookup, but several public helpers read it with no check and so need initialize
     * to have run first.
     */
    private static Context mContext;

    // The launch's start, for the time-since-launch properties.
    private static long mAppStartTime;

    /**
     * Order matters: mContext and mAppStartTime are set before the agents are registered, so any
     * report sent as a result already finds a context. Only the application context is kept, so
     * the static field holds no activity.
     */
    public static void initialize(Application application, boolean enableMixpanel) {
        mContext = application.getApplicationContext();
        mAppStartTime = System.currentTimeMillis();
        // AnalyticsManager gets the application context as well; this call happens before any
        // agent is registered.
        AnalyticsManager.initializeMap(mContext.getApplicationContext());
        registerMixpanelAgents(application, enableMixpanel);
    }

    /**
     * With enableMixpanel false, nothing is registered here, and registerAnalyticsAgents can add
     * the agents later. With true, two MixpanelAgent instances are registered, each built from its
     * own token string resource and label.
     */
    public static void registerMixpanelAgents(Application application, boolean enableMixpanel) {
        if (enableMixpanel) {
            MixpanelAgent mixpanelAgent = new MixpanelAgent(application, application.getString(R.string.mixpanel_token), "MixPanelAgent");
            AnalyticsManager.registerAnalyticsAgent(mixpanelAgent);

            // Create another mixpanel agent for the ARX token
            MixpanelAgent arxMixpanelAgent = new MixpanelAgent(application, application.getString(R.string.arx_mixpanel_token), "ARXMixPanelAgent");
            AnalyticsManager.registerAnalyticsAgent(arxMixpanelAgent);
        }
    }

    /**
     * Overload for callers holding Boolean objects. It passes doNotPreprocess as true, so the name
     * is sent as given and not title-cased. A null Boolean argument throws when it is unboxed.
     */
    public static void setUserProperty(String name, Object value, Boolean supressEvent, Boolean resetOnce) {
        setUserProperty(name, value, true, supressEvent.booleanValue(), resetOnce.booleanValue());
    }

    /**
     * Registers the agents when usage reports are turned on where none is registered yet (those
     * that initialize registered stay).
     */
    public static void registerAnalyticsAgents(Application application) {
        // Passes true whatever flag initialize was given, so turning reports on registers both
        // agents even when initialize registered none.
        if (AnalyticsManager.getRegisteredAgents().isEmpty()) {
            registerMixpanelAgents(application, true);
        }
    }

    public static void disable() {
        AnalyticsManager.disable();
    }

    public static void enable() {
        AnalyticsManager.enable();
    }

    public static void alias(String afterId) {
        AnalyticsManager.event(new AliasEvent(afterId));
    }

    /**
     * The name is title-cased so it has the same form as the names the report methods build; for
     * example, "open drawing" becomes "Open Drawing".
     */
    public static void timeEvent(String eventName) {
        eventName = capitalizeEveryWordInString(eventName);
        AnalyticsManager.event(new TimeEventEvent(eventName));
    }

    public static void incrementUserProperty(int keyId) {
        // keyId is a string resource id. The property name is looked up through mContext, which is
        // not null-checked here, and it is sent without title-casing.
        AnalyticsManager.event(new IncrementUserPropertyEvent(mContext.getString(keyId)));
    }

    /**
     * Unlike the report methods, this title-cases neither the name nor the property keys, and it
     * sends through AnalyticsManager.directEvent rather than AnalyticsManager.event.
     */
    public static void event(String event, Map<String, Object> properties) {
        AnalyticsManager.directEvent(new SendEventEvent(event,properties));
    }

    public static void unsetPeopleProperty(String key) {
        AnalyticsManager.event(new RemovePeoplePropertyEvent(key));
    }

    public static void identify(String uniqueId){
        AnalyticsManager.event(new IdentifyEvent(uniqueId));
    }

    /**
     * The key is passed on unchanged; no title-casing is applied to super properties.
     */
    public static void setSuperProperty(String key, Object value){
        AnalyticsManager.event(new SetSuperPropertyEvent(key,value));
    }

    public static void removeSuperProperty(String key){
        AnalyticsManager.event(new RemoveSuperPropertyEvent(key));
    }

    public static void reset(){
        AnalyticsManager.reset();
    }

    /**
     * Always uses the regular event type, so no prefix is added. Only
     * expAppSettingsModelSpaceButtonCLick reaches the private overload with another type.
     */
    public static void reportUserAction(AnalyticsEnums.component component, int actionId, AnalyticsEnums.UIObject uiObject, AnalyticsEnums.gestures gesture, Map<String, Object> properties) {
        reportUserAction(component, actionId, uiObject, gesture, AnalyticsEnums.eventType.regular, properties);
    }

    private static void reportUserAction(AnalyticsEnums.component component, int actionId, AnalyticsEnums.UIObject uiObject, AnalyticsEnums.gestures gesture, AnalyticsEnums.eventType type, Map<String, Object> properties) {
        // Without a context, the action resource can't be resolved, so the event is dropped.
        if (null != mContext) {
            String actionString = mContext.getString(actionId);
            // Example: component text "gps", action string "set location", UI object "button" and
            // gesture "click" give "gps: Set Location button click". Only the action part is
            // title-cased; the enum parts come from toString as they are.
            String appendString = component.toString() + ": " + capitalizeEveryWordInString(actionString) + " " + uiObject.toString() + " " + gesture.toString();
            appendString = appendEventPrefixForEventType(appendString, type);
            // Swaps the caller's map for a new one whose keys are title-cased and whose values are
            // kept. A null map stays null, and the caller's map is not modified.
            properties = getCapitalizedProperties(properties);
            AnalyticsManager.event(new SendEventEvent(appendString, properties));
        }
    }

    public static void reportViewLoad(int viewId, AnalyticsEnums.viewType type, Map<String, Object> properties) {
        reportViewLoad(viewId, type, properties, true);
    }

    public static void reportViewLoad(int viewId, AnalyticsEnums.viewType type, Map<String, Object> properties, boolean capitaliseViewName){
        reportViewLoad(viewId, type, AnalyticsEnums.eventType.regular, properties, capitaliseViewName);
    }

    private static void reportViewLoad(int viewId, AnalyticsEnums.viewType type, AnalyticsEnums.eventType eventType, Map<String, Object> properties, boolean capitaliseViewName) {
        if (null != mContext) {
            String viewString = mContext.getString(viewId);
            // With capitaliseViewName false, the resource text is kept exactly as written; with
            // true, "learn more" becomes "Learn More". The view type is appended through string
            // concatenation.
            String appendString = (capitaliseViewName?capitalizeEveryWordInString(viewString):viewString) + " " + type;
            appendString = appendEventPrefixForEventType(appendString, eventType);
            properties = getCapitalizedProperties(properties);
            AnalyticsManager.event(new SendEventEvent(appendString, properties));
        }
    }

    public static void reportOperationStatus(AnalyticsEnums.component component, int operationId, AnalyticsEnums.operationStatus status, Map<String, Object> properties) {
        reportOperationStatus(component, operationId, status, AnalyticsEnums.eventType.regular, properties);
    }

    private static void reportOperationStatus(AnalyticsEnums.component component, int operationId, AnalyticsEnums.operationStatus status, AnalyticsEnums.eventType type, Map<String, Object> properties) {
        if (null != mContext) {
            String operationString = mContext.getString(operationId);
            // Component none leaves out the "component: " part. An operation string "download
            // drawing" then gives "Download Drawing " followed by the status text, while other
            // components put "<component>: " in front.
            String appendString = (component == AnalyticsEnums.component.none) ? capitalizeEveryWordInString(operationString) + " " + status.toString() :
                    component.toString() + ": " + capitalizeEveryWordInString(operationString) + " " + status.toString();
            appendString = appendEventPrefixForEventType(appendString, type);
            properties = getCapitalizedProperties(properties);
            AnalyticsManager.event(new SendEventEvent(appendString, properties));
        }
    }

    public static void reportSystemEvent(int eventId, Map<String, Object> properties) {
        reportSystemEvent(eventId, AnalyticsEnums.eventType.regular, properties);
    }

    /**
     * Public, unlike the other overloads that take a type, so callers can mark system events as
     * temporary or experiment.
     */
    public static void reportSystemEvent(int eventId, AnalyticsEnums.eventType type, Map<String, Object> properties) {
        if (null != mContext) {
            String eventString = mContext.getString(eventId);
            String appendString = capitalizeEveryWordInString(eventString);
            appendString = appendEventPrefixForEventType(appendString, type);
            properties = getCapitalizedProperties(properties);
            AnalyticsManager.event(new SendEventEvent(appendString, properties));
        }

    }

    //Capitalizes the first letter of every word in a string
    //Returns the resulting string.
    public static String capitalizeEveryWordInString(String input) {
        // Splits on single spaces. Each word is lowercased and trimmed, and its first letter is
        // upper-cased, or its second letter when the first is "(" or "~". The words are rejoined
        // with single spaces and the trailing one is trimmed off. Example: "OPEN (local) file"
        // gives "Open (Local) File". Because words are lowercased first, "GPS" comes out as "Gps".
        StringBuffer sb = new StringBuffer();
        String wordSep = " ";
        String[] words = input.split(wordSep);
        for (String word : words) {
            word = word.toLowerCase();
            word = word.trim();
            char[] chars = word.toCharArray();
            //capitalize the first character of the word conditionally
            if (chars[0] == '(' || chars[0] == '~') {
                chars[1] = Character.toUpperCase(chars[1]);
            } else {
                chars[0] = Character.toUpperCase(chars[0]);
            }
            sb.append(new String(chars));
            sb.append(wordSep);
        }
        return sb.toString().trim();
    }

    private static Map<String, Object> getCapitalizedProperties(Map<String, Object> properties){
        if(null != properties){
            Map<String, Object> capitalisedProperties = new HashMap<>();
            String key;
            // The put sits in the loop's update clause, so it runs after the body assigns key from
            // iterator.next(), once for each source key. Keys that differ only in letter case
            // collapse into one: "file size" and "File Size" both land on "File Size", and
            // whichever the iterator reaches last wins.
            for(Iterator<String> iterator = properties.keySet().iterator(); iterator.hasNext(); capitalisedProperties.put(capitalizeEveryWordInString(key), properties.get(key)))
                key = iterator.next();
            return capitalisedProperties;
        }
        return null;
    }

    /**
     * Marks non-regular events with a prefix. For temporary, "~" and the name are passed to
     * j3_2.n; for experiment, "~Exp " and the name are passed. Any other type returns the name
     * unchanged.
     */
    private static String appendEventPrefixForEventType(String appendString, AnalyticsEnums.eventType type){
        if(type == AnalyticsEnums.eventType.temporary)
            return j3_2.n("~", appendString);
        if(type == AnalyticsEnums.eventType.experiment)
            return j3_2.n("~Exp ", appendString);
        return appendString;
    }

    /**
     * With doNotPreprocess true, the name is sent as given; with false, it is title-cased.
     * supressEvent and firstTimeOnly are passed on to SetUserPropertyEvent unchanged.
     */
    public static void setUserProperty(String name, Object value, boolean doNotPreprocess, boolean supressEvent, boolean firstTimeOnly){
        name = doNotPreprocess? name: capitalizeEveryWordInString(name);
        AnalyticsManager.event(new SetUserPropertyEvent(name, value, supressEvent, firstTimeOnly));
    }

    /**
     * The only caller that tags an event as experiment, so its name gains the "~Exp " prefix
     * through appendEventPrefixForEventType.
     */
    public static void expAppSettingsModelSpaceButtonCLick() {
        reportUserAction(AnalyticsEnums.component.appSettings, R.string.event_key_user_action_model_space, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, AnalyticsEnums.eventType.experiment, null);
    }

    public static void featureIntroductionScreenLoad(String featureName) {
        Map<String, Object> properties = new HashMap<>();
        // Reads mContext with no null check, so this needs initialize to have run first.
        properties.put(mContext.getString(R.string.event_key_property_feature_name), featureName);
        reportViewLoad(R.string.event_key_view_feature_introduction, AnalyticsEnums.viewType.dialog, properties);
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

    public static void appSettingsRemoveLocalFilesClick() {
        reportUserAction(AnalyticsEnums.component.appSettings, R.string.event_key_user_action_remove_local_files, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void appSettingsMagnifierSwitchClick(boolean selected) {
        if (null != mContext) {
            Map<String, Object> properties = new HashMap<>();
            // The state property holds the on or off value text, chosen by selected.
            properties.put(mContext.getString(R.string.event_key_property_state), mContext.getString(selected ? R.string.event_key_value_on : R.string.event_key_value_off));
            reportUserAction(AnalyticsEnums.component.appSettings, R.string.event_key_user_action_fixed_magnifier, AnalyticsEnums.UIObject.toggle, AnalyticsEnums.gestures.click, properties);
        }
    }

    /**
     * Starts from the map that fileSize returns and adds the source, prepare time and download
     * time. The two times are stored as the longs given, in the caller's unit. Component none
     * keeps the event name free of a component prefix.
     */
    public static void downloadFileCompleted(FileEntity fileEntity, String type, long connectionTime, long downloadTime) {
        if (null != mContext) {
            Map<String, Object> properties = fileSize(fileEntity);
            properties.put(mContext.getString(R.string.event_key_property_source), type);
            properties.put(mContext.getString(R.string.event_key_property_prepare_time), connectionTime);
            properties.put(mContext.getString(R.string.event_key_property_download_time), downloadTime);
            reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_download_drawing, AnalyticsEnums.operationStatus.success, properties);
        }
    }

    public static void downloadFileFailed(FileEntity fileEntity, String errorDescription) {
        if (null != mContext) {
            Map<String, Object> properties = fileSize(fileEntity);
            // The free-text error description is stored under the error-code property key.
            properties.put(mContext.getString(R.string.event_key_property_key_error_code), errorDescription);
            reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_download_drawing, AnalyticsEnums.operationStatus.fail, properties);
        }
    }

    public static void downloadFileCanceled(FileEntity fileEntity, String type, long timeSinceStart) {
        if (null != mContext) {
            Map<String, Object> properties = fileSize(fileEntity);
            properties.put(mContext.getString(R.string.event_key_property_key_type), type);
            // The elapsed time is stored as the long given, under the time-since-start key.
            properties.put(mContext.getString(R.string.event_key_property_time_since_start), timeSinceStart);
            reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_download_drawing, AnalyticsEnums.operationStatus.cancel, properties);
        }
    }

    public static void sendDownloadedFile(FileEntity fileEntity, long sinceWhenEnd) {
        if (null != mContext) {
            Map<String, Object> properties = fileSize(fileEntity);
            // Reported as a success of the share operation, with the caller's elapsed value stored
            // as given.
            properties.put(mContext.getString(R.string.event_key_property_since_ended), sinceWhenEnd);
            reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_share_downloaded_drawing, AnalyticsEnums.operationStatus.success, properties);
        }
    }

    /** The entity's size is in kilobytes. */
    private static Map<String, Object> fileSize(FileEntity fileEntity) {
        // The size is multiplied by 1024 to get bytes for Formatter.formatShortFileSize, which
        // returns short, locale-formatted text; a size of 2048 is formatted from 2,097,152 bytes.
        // A fresh mutable HashMap is returned, so callers can add their own properties to it.
        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_file_size), Formatter.formatShortFileSize(mContext, fileEntity.size * 1024L));
        return properties;
    }

    public static void viewSettingsLayoutComboboxSelect(String selection){
        // Only "model", in any letter case, maps to the model value; everything else, such as
        // "Layout1", is reported as layout. mContext is read with no null check.
        String selectionType = selection.equalsIgnoreCase("Model") ? mContext.getString(R.string.event_key_value_model): mContext.getString(R.string.event_key_value_layout);
        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_type), selectionType);
        reportUserAction(AnalyticsEnums.component.viewSettings, R.string.event_key_user_action_layouts, AnalyticsEnums.UIObject.combobox, AnalyticsEnums.gestures.select, properties);
    }

    /**
     * Reports a Upgrade Version dialog view load.
     * @param isBlockingMessage {@code true} if the message is a blocking {@code false} if the message is a warning.
     */
    public static void upgradeVersionDialogLoad(final boolean isBlockingMessage) {
        Map<String, Object> properties = new HashMap<>();
        // Both dialog load and upgrade click store the same blocking or warning value under the
        // message-type key, so the two events can be matched.
        String messageType = isBlockingMessage ? mContext.getString(R.string.event_key_value_blocking) :
                mContext.getString(R.string.event_key_value_warning);
        properties.put(mContext.getString(R.string.event_key_property_message_type), messageType);
        reportViewLoad(R.string.event_key_view_upgrade_version, AnalyticsEnums.viewType.dialog, properties);
    }

    /**
     * Reports a 'Upgrade Version' button Later click.
     */
    public static void upgradeVersionLaterButtonClick() {
        reportUserAction(AnalyticsEnums.component.upgradeVersion,
                R.string.event_key_user_action_later,
                AnalyticsEnums.UIObject.button,
                AnalyticsEnums.gestures.click, null);
    }

    /**
     * Reports a 'Upgrade Version' button Upgrade click.
     * @param isBlockingMessage {@code true} if the message is a blocking {@code false} if the message is a warning.
     */
    public static void upgradeVersionUpgradeButtonClick(final boolean isBlockingMessage) {
        Map<String, Object> properties = new HashMap<>();
        String messageType = isBlockingMessage ? mContext.getString(R.string.event_key_value_blocking) :
                                                 mContext.getString(R.string.event_key_value_warning);
        properties.put(mContext.getString(R.string.event_key_property_message_type), messageType);
        reportUserAction(AnalyticsEnums.component.upgradeVersion,
                R.string.event_key_user_action_upgrade,
                AnalyticsEnums.UIObject.button,
                AnalyticsEnums.gestures.click, properties);
    }

    /**
     * Reports a Trial Started dialog view load.
     */
    public static void trialStartedDialogLoad() {
        Map<String, Object> properties = new HashMap<>();
        // The trial type is always the backend-trial value; this method takes no input.
        properties.put(mContext.getString(R.string.event_key_property_trial_type), mContext.getString(R.string.event_key_value_backend_trial));
        reportViewLoad(R.string.event_key_view_trial_started, AnalyticsEnums.viewType.dialog, properties);
    }


    //--------------------------------Web sign-in (intro, sign-in and create-account pages)
    private static Map<String, Object> webLoginProperty(boolean web) {
        // Holds a single yes or no property. Its callers check mContext before calling, because
        // this reads it directly.
        Map<String, Object> properties = new HashMap<>();
        properties.put(mContext.getString(R.string.event_key_property_web_login), mContext.getString(web ? R.string.event_key_value_yes : R.string.event_key_value_no));
        return properties;
    }

    public static void introScreenLoad() {
        if (null != mContext) {
            Map<String, Object> properties = new HashMap<>();
            // Whole seconds since initialize, truncated by toSeconds: 2,500 ms gives 2.
            properties.put(mContext.getString(R.string.event_key_property_time_since_launch), java.util.concurrent.TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - mAppStartTime));
            reportViewLoad(R.string.event_key_view_intro, AnalyticsEnums.viewType.screen, properties);
        }
    }

    public static void introSignInButtonClick() {
        reportUserAction(AnalyticsEnums.component.intro, R.string.event_key_user_action_sign_in, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void introCreateAccountButtonClick() {
        reportUserAction(AnalyticsEnums.component.intro, R.string.event_key_user_action_create_account, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void signInSignInButtonClick(boolean web) {
        if (null != mContext) {
            // The action text comes from the sign-in operation resource, not from a user-action
            // resource.
            reportUserAction(AnalyticsEnums.component.signIn, R.string.event_key_operation_sign_in, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, webLoginProperty(web));
        }
    }

    public static void createAccountButtonClick(boolean web) {
        if (null != mContext) {
            reportUserAction(AnalyticsEnums.component.createAccount, R.string.event_key_user_action_create_account, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, webLoginProperty(web));
        }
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

    public static void learnMoreScreenLoad() {
        reportViewLoad(R.string.event_key_view_learn_more, AnalyticsEnums.viewType.screen, null);
    }

    public static void createAccountScreenLoad(boolean web) {
        if (null != mContext) {
            reportViewLoad(R.string.event_key_view_create_account, AnalyticsEnums.viewType.screen, webLoginProperty(web));
        }
    }

    public static void createAccountAutocadTermsOfUseButtonClick() {
        reportUserAction(AnalyticsEnums.component.createAccount, R.string.event_key_user_action_autocad_terms_of_use, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    public static void createAccountAutodeskPrivacyStatementButtonClick() {
        reportUserAction(AnalyticsEnums.component.createAccount, R.string.event_key_user_action_autodesk_privacy_statement, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
    }

    /** Reported when the sign-in screen is left while no one is signed in. */
    public static void dropBeforeRegistrationSuccess() {
        // Sends only when mContext is set and UserSession reports that no one is signed in. The
        // elapsed seconds are truncated the same way as in introScreenLoad.
        if (null != mContext && !com.evrinex.sdk.UserSession.isSignedIn()) {
            Map<String, Object> properties = new HashMap<>();
            properties.put(mContext.getString(R.string.event_key_property_time_since_launch), java.util.concurrent.TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - mAppStartTime));
            reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_drop_before_registration, AnalyticsEnums.operationStatus.success, properties);
        }
    }

    public static void setConnectivitySuperProperty(boolean isConnected) {
        if (null != mContext) {
            // The key and the online or offline value go through setSuperProperty unchanged.
            setSuperProperty(mContext.getString(R.string.event_key_super_property_connectivity), mContext.getString(isConnected ? R.string.event_key_value_online : R.string.event_key_value_offline));
        }
    }
}
