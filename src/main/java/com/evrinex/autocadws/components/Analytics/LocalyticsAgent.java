/*
 * Sets up Localytics when constructed and translates analytics events into Localytics calls. The
 * constructor integrates with the application, registers for push and installs a listener that
 * gives each push notification a small icon chosen by API level and a fixed color. event
 * dispatches by type: plain events become tagged events with string attributes, analytics ids fill
 * the customer fields, super properties become custom dimensions looked up in
 * AnalyticsEnums.customDimension, and user properties become profile attributes. Other event types
 * are ignored.
 */
package com.evrinex.autocadws.components.Analytics;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.components.Analytics.Events.SendEventEvent;
import com.evrinex.autocadws.components.Analytics.Events.SetAnalyticsIdEvent;
import com.evrinex.autocadws.components.Analytics.Events.SetSuperPropertyEvent;
import com.evrinex.autocadws.components.Analytics.Events.SetUserPropertyEvent;
import com.localytics.android.Localytics;
import com.localytics.android.MessagingListenerV2Adapter;
import com.localytics.android.PushCampaign;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LocalyticsAgent implements AnalyticsManager.AnalyticsAgent {

    /**
     * Sentinel returned when a property name matches no custom dimension; setSuperProperty skips
     * the Localytics call in that case.
     */
    private static final int UNVALID_CUSTOM_DIMENSION = -1;

    /**
     * Application context, read by the push listener to resolve the notification color.
     */
    private Context mContext;

    public LocalyticsAgent(Application application) {

        mContext = application.getApplicationContext();
        Localytics.autoIntegrate(application);
        Localytics.registerPush();

        // Called for each push; it returns the same builder with icon and color set, leaving every
        // other field as Localytics built it.
        Localytics.setMessagingListener(new MessagingListenerV2Adapter() {
            @Override
            @NonNull
            public NotificationCompat.Builder localyticsWillShowPushNotification(@NonNull NotificationCompat.Builder builder, @NonNull PushCampaign pushCampaign) {
                return builder.setSmallIcon(getSmallIcon()).setColor(mContext.getResources().getColor(R.color.c389FD5));
            }
        });

        // Localytics logging stays disabled
        Localytics.setLoggingEnabled(false);
    }

    private int getSmallIcon() {
        // Lollipop and later get notification_logo; earlier versions fall back to the launcher
        // icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return R.drawable.notification_logo;
        }
        return R.mipmap.ic_launcher;
    }

    public void event(AnalyticsManager.Event event) {
        if (event instanceof SendEventEvent) {
            sendEvent((SendEventEvent) event);
        } else if (event instanceof SetAnalyticsIdEvent) {
            setAnalyticsId((SetAnalyticsIdEvent) event);
        } else if (event instanceof SetSuperPropertyEvent) {
            final SetSuperPropertyEvent superPropertyEvent = (SetSuperPropertyEvent) event;
            // Super properties with an empty key or a null value are dropped.
            if (!TextUtils.isEmpty(superPropertyEvent.key) && superPropertyEvent.value != null) {
                setSuperProperty(superPropertyEvent.key, superPropertyEvent.value);
            }
        } else if (event instanceof SetUserPropertyEvent) {
            final SetUserPropertyEvent propertyEvent = (SetUserPropertyEvent) event;
            // User properties flagged addToList are dropped here, as are empty keys and null
            // values.
            if (!TextUtils.isEmpty(propertyEvent.key) && propertyEvent.value != null && !propertyEvent.addToList) {
                setUserProperty(propertyEvent.key, propertyEvent.value);
            }
        }
    }

    public void reset() {
        // Closing before opening makes reset start a fresh session.
        Localytics.closeSession();
        Localytics.openSession();
    }

    public void setLoggingEnabled(boolean loggingEnabled) {
        // Already done in constructor
    }

    public void setOptOutStatus(boolean waitingForOptOutConfirmation) {
        // The flag is passed straight through as the opted-out state.
        Localytics.setOptedOut(waitingForOptOutConfirmation);
    }

    private void setAnalyticsId(SetAnalyticsIdEvent analyticsIdEvent) {
        // All five customer fields are set from the event on every call, without checks.
        Localytics.setCustomerId(analyticsIdEvent.id);
        Localytics.setCustomerFirstName(analyticsIdEvent.firstName);
        Localytics.setCustomerLastName(analyticsIdEvent.lastName);
        Localytics.setCustomerFullName(analyticsIdEvent.fullName);
        Localytics.setCustomerEmail(analyticsIdEvent.email);
    }

    private void sendEvent(SendEventEvent sendEventEvent) {
        // Every property value is flattened with String.valueOf, so 42L becomes "42" and a null
        // value becomes "null"; a null properties map still tags the event with an empty attribute
        // map.
        final Map<String, String> attributes = new HashMap<>();
        if (sendEventEvent.properties != null) {
            for (Map.Entry<String, Object> entry : sendEventEvent.properties.entrySet()) {
                attributes.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        Localytics.tagEvent(sendEventEvent.eventName, attributes);
    }

    private final void setUserProperty(String propertyName, final Object value) {
        // Strings, Longs and Dates use their typed overloads; anything else, such as an Integer 5,
        // is stored as the string "5".
        if (value instanceof String) {
            Localytics.setProfileAttribute(propertyName, (String) value);
        } else if (value instanceof Long) {
            Localytics.setProfileAttribute(propertyName, ((Long) value).longValue());
        } else if (value instanceof Date) {
            Localytics.setProfileAttribute(propertyName, (Date) value);
        } else {
            Localytics.setProfileAttribute(propertyName, String.valueOf(value));
        }

    }

    private final void setSuperProperty(String propertyName, final Object value) {
        // Super properties are stored as Localytics custom dimensions
        int customDimensionNumber = getCustomDimensionNumberForPropertyName(propertyName);
        if (customDimensionNumber != UNVALID_CUSTOM_DIMENSION) {
            // The value is stored as text, so a Long 3 becomes "3".
            Localytics.setCustomDimension(customDimensionNumber, String.valueOf(value));
        }
    }

    /** Maps a property name to its custom dimension number
     *  @return UNVALID_CUSTOM_DIMENSION if propertyName is unknown. */
    private final int getCustomDimensionNumberForPropertyName(String propertyName) {
        // Starts at the sentinel so a name matching no constant returns -1.
        int customDimension = UNVALID_CUSTOM_DIMENSION;

        // Linear scan over the enum constants; the first one whose equalsName returns true wins,
        // and the loop stops there.
        for (AnalyticsEnums.customDimension customDim : AnalyticsEnums.customDimension.values()) {
            if (customDim.equalsName(propertyName)) {
                customDimension = customDim.getValue();
                break;
            }
        }
        return customDimension;
    }
}
