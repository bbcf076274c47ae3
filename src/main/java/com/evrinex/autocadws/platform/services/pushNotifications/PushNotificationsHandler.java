/*
 * Receives push messages as Bundles, keeps them in a newest-first list saved to a private app file
 * by Java serialization, and shows them as one status-bar notification.
 * handlePushNotificationReceived stops early when status-bar notifications are off. Otherwise it
 * logs an analytics event, extracts the fields and skips ids already stored. It then saves the
 * list and builds either a single-message notification or an inbox-style summary. Each read or
 * replacement of the shared list happens under the instance's monitor, and the later work uses
 * snapshots copied inside that lock. Dismissing the notification fires CleanUpIntent, which
 * empties both the list and the file.
 */
package com.evrinex.autocadws.platform.services.pushNotifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;
import android.text.Html;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.manager.NSettingsManager;
import com.evrinex.autocadws.platform.app.manager.PushNotificationActivity;
import com.evrinex.autocadws.platform.util.IOUtil;
import com.flurry.android.FlurryAgent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushNotificationsHandler {
    /**
     * The private app file that holds the serialized list. init reads it and
     * saveCurrentNotificationsToFile overwrites it.
     */
    public static final String FILENAME = "PushNotifications";

    /**
     * Codes parsed from a push Bundle's "type" field. The code selects the localization key and
     * how many msgArg fields are read.
     */
    public static final int MSG_TYPE_OPEN_IN_MOBILE = 1;
    public static final int MSG_TYPE_TAG = 2;
    public static final int MSG_TYPE_REPLY = 3;
    public static final int MSG_TYPE_FILE_SHARE = 4;
    public static final int MSG_TYPE_FOLDER_SHARE = 5;
    public static final int MSG_TYPE_TAG_IN_REPLY = 6;
    
    private static PushNotificationsHandler _instance = null;

    /**
     * Stored messages, newest at index 0, each a string map built by extractDataFromBundle.
     */
    private List<HashMap<String, String>> _notifications;

    /**
     * Any exception while loading, such as FileNotFoundException when no file exists yet, leaves
     * an empty list so the handler still starts with a usable list.
     */
    private PushNotificationsHandler(Context context) {
        try {
            init(context);
        } catch (Exception ex) {
            synchronized (this) {
                _notifications = new ArrayList<HashMap<String, String>>();
            }
        }
    }
    
    /**
     * Creates the shared instance lazily. The context passed on later calls is only used for that
     * call.
     */
    public static PushNotificationsHandler getInstance(Context context) {
        if (_instance == null) {
            _instance = new PushNotificationsHandler(context);
        }

        return _instance;
    }

    /**
     * Replaces the list with an empty one and saves it, so the next load also starts empty. The
     * save runs outside the lock on a snapshot.
     */
    public void clearPushNotifications(Context context) {
        synchronized (this)
        {
            _notifications = new ArrayList<HashMap<String, String>>();
        }
        saveCurrentNotificationsToFile(context);
    }

    public void handlePushNotificationReceived(Context context, Bundle notificationData) {

        // Returns before any parsing, so with this setting off nothing is logged, stored or shown.
        if (!NSettingsManager.isStatusBarNotificationsEnabled(context)) return;
        // A missing or non-numeric "type" throws NumberFormatException and aborts the whole call.
        int type = Integer.parseInt(notificationData.getString("type"));

        // Only reply, tag and share types log an event. Open-in-mobile and unknown types log
        // nothing but are still stored and shown.
        switch (type) {
            case MSG_TYPE_REPLY:
            case MSG_TYPE_TAG:
            case MSG_TYPE_TAG_IN_REPLY: {
                Map<String, String> flurryData1 = new HashMap<String, String>();
                flurryData1.put("Notification Type", "Design Feed");
                FlurryAgent.onEvent("Notification clicked", flurryData1);
                break;
            }
            case MSG_TYPE_FILE_SHARE:
            case MSG_TYPE_FOLDER_SHARE: {
                Map<String, String> flurryData2 = new HashMap<String, String>();
                flurryData2.put("Notification Type", "Share");
                FlurryAgent.onEvent("Notification clicked", flurryData2);
                break;
            }
        }

        HashMap<String, String> newNotification = extractDataFromBundle(notificationData);
        // Ids are compared as integers, so "07" and "7" count as the same id. A missing id throws
        // NumberFormatException here.
        int id = Integer.parseInt(newNotification.get("id"));

        boolean isDuplicate = false;
        // The scan and the insert share one lock, so two concurrent deliveries of the same id
        // cannot both be added.
        synchronized (this) {
            for (HashMap<String, String> notification : _notifications) {
                int otherId = Integer.parseInt(notification.get("id"));
                if (otherId == id) {
                    isDuplicate = true;
                    break;
                }
            }
            if (!isDuplicate) {
                _notifications.add(0, newNotification);
            }
        }

        // A repeated id ends the call without saving or re-posting the notification.
        if (isDuplicate) return;
        saveCurrentNotificationsToFile(context);

        String title = localize(context, "app_name");

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                context);
        builder.setContentTitle(title);
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.drawable.android_autocad_notification_icon);
        builder.setDeleteIntent(getDeleteIntent(context));

        // This snapshot is taken under the lock so the builders below run without holding it.
        ArrayList<HashMap<String, String>> currentNotifications = new ArrayList<HashMap<String, String>>();
        synchronized (this) {
            currentNotifications.addAll(_notifications);
        }

        // With one stored message, the notification shows that message in full and opens its
        // target. With more, for example three, it shows a count title and one line per message,
        // and opens the aggregate view.
        if (currentNotifications.size() == 1) {
            buildSingleNotification(context, builder, newNotification);
        } else {
            buildAggregateNotification(context, builder, currentNotifications);
        }
        if (NSettingsManager.isPhoneLedNotificationsEnabled(context)) {
            // Sets the LED colour, then 500 ms on and 3000 ms off.
            builder.setLights(0xFF9ACACE, 500, 3000);
        }

        // Sound is added only when the setting equals 1; any other value adds no sound.
        if(NSettingsManager.getSoundNotification(context) == 1) {
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            builder.setSound(alarmSound);
        }

        // Always posts with id 1, so each new message replaces the notification already shown
        // instead of adding a second one.
        mNotificationManager.notify(1, builder.build());
    }

    /**
     * Reads the whole file into memory before deserializing it. The list is assigned only after
     * deserialization succeeds, and failures propagate to the constructor.
     */
    private void init(Context context) throws IOException,
            ClassNotFoundException {

        FileInputStream fis = null;
        try {
            fis = context.openFileInput(FILENAME);

            ByteArrayOutputStream output = new ByteArrayOutputStream();
            IOUtil.writeStream(fis, output);
            byte[] bytes = output.toByteArray();

            List<HashMap<String, String>> notificationsFromFile = readFromFile(bytes);
            synchronized (this) {
                _notifications = notificationsFromFile;
            }
        } finally {
            if (fis != null) {
                fis.close();
            }
        }
    }

    /**
     * The cast checks only that the object is a List; the element types are not checked at this
     * point.
     */
    @SuppressWarnings("unchecked")
    private List<HashMap<String, String>> readFromFile(byte[] bytes)
            throws IOException, ClassNotFoundException {
        ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(bis);
            Object o = in.readObject();
            return (List<HashMap<String, String>>) o;
        } finally {
            bis.close();
            if (in != null) {
                in.close();
            }
        }
    }

    /**
     * Returns the serialized bytes and touches no file; saveCurrentNotificationsToFile writes them
     * out.
     */
    private byte[] writeToFile(List<HashMap<String, String>> object)
            throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutput out = null;

        try {
            out = new ObjectOutputStream(bos);
            out.writeObject(object);
            byte[] bytes = bos.toByteArray();
            return bytes;
        } finally {
            if (out != null) {
                out.close();
            }
            bos.close();
        }
    }

    /**
     * Serializes a snapshot taken under the lock, then overwrites the file in private mode. An
     * IOException is ignored, and the in-memory list stays as it is.
     */
    private void saveCurrentNotificationsToFile(Context context) {
        try {
            ArrayList<HashMap<String, String>> currentNotifications = new ArrayList<HashMap<String, String>>();
            synchronized (this) {
                currentNotifications.addAll(_notifications);
            }

            byte[] bytes = writeToFile(currentNotifications);

            FileOutputStream fos = context.openFileOutput(FILENAME,
                    Context.MODE_PRIVATE);
            try {
                fos.write(bytes);
            } finally {
                fos.close();
            }
        } catch (IOException ex) {
        }
    }

    /**
     * This broadcast goes to CleanUpIntent when the user dismisses the notification. Request code
     * 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent of this kind.
     */
    private static PendingIntent getDeleteIntent(Context context) {
        Intent intent = new Intent(context, CleanUpIntent.class);
        intent.setAction("notification_cancelled");
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
    }

    public static class CleanUpIntent extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action check limits clearing to the dismissal broadcast built by
            // getDeleteIntent.
            if (intent.getAction().equals("notification_cancelled")) {
                PushNotificationsHandler.getInstance(context).clearPushNotifications(context);
            }
        }
    }

    /**
     * Keeps "type", msgArg1 through msgArgN (N set by the type) and the four id fields. For
     * example, a folder share (type 5) stores msgArg1 and msgArg2. Keys missing from the Bundle
     * are stored with null values.
     */
    private static HashMap<String, String> extractDataFromBundle(Bundle bundle) {
        HashMap<String, String> result = new HashMap<String, String>();

        String typeStr = bundle.getString("type");

        result.put("type", typeStr);

        int type = Integer.parseInt(typeStr);

        int msgArgsCount = getMessageArgumentCount(type);

        for (int i = 1; i <= msgArgsCount; i++) {
            result.put("msgArg" + i, bundle.getString("msgArg" + i));
        }

        result.put("dwgId", bundle.getString("dwgId"));
        result.put("postId", bundle.getString("postId"));
        result.put("folderId", bundle.getString("folderId"));
        result.put("id", bundle.getString("id"));

        return result;
    }

    private static void buildSingleNotification(Context context,
            NotificationCompat.Builder builder,
            HashMap<String, String> notificationData) {
        // Uses the non-aggregate key, so the text is the full single-message form.
        String message = getLocalizedMessage(context, notificationData, false);

        PendingIntent contentIntent = getIntent(context, notificationData);

        // BigTextStyle shows the whole message when the notification is expanded; the content text
        // is the collapsed line.
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        builder.setContentText(message);
        builder.setContentIntent(contentIntent);
    }

    private static void buildAggregateNotification(Context context,
            NotificationCompat.Builder builder,
            List<HashMap<String, String>> notifications) {

        // Passing null makes getIntent mark the intent as aggregate instead of pointing at one
        // item.
        PendingIntent contentIntent = getIntent(context, null);

        // The localized format receives the total count; for example, four stored messages give a
        // title formatted with 4.
        String title = String.format(localize(context, "NT_Multiple_Events"),
                notifications.size());

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.setBigContentTitle(title);

        for (int i = 0; i < notifications.size(); i++) {
            String line = getLocalizedMessage(context, notifications.get(i), true);
            // Each aggregate line is parsed as HTML, so markup in the resource string or its
            // arguments is rendered rather than shown as text.
            inboxStyle.addLine(Html.fromHtml(line));
        }

        builder.setStyle(inboxStyle);
        builder.setContentText(title);
        builder.setContentIntent(contentIntent);
    }

    // Returns the string resource named by key, "" if there is none, or the key itself if it can't be loaded
    private static String localize(Context context, String key) {
        String packageName = context.getPackageName();

        int resId = context.getResources().getIdentifier(key,
                "string", packageName);
        if (resId == 0) {
            return "";
        } else {
            try {
                return context.getResources().getString(resId);
            } catch (Resources.NotFoundException ex) {
                return key;
            }

        }
    }

    /**
     * Builds the tap action for PushNotificationActivity. The drawing, post and folder ids are
     * added only when present, and the folder name is taken from msgArg2.
     */
    private static PendingIntent getIntent(Context context, HashMap<String, String> notificationData) {
        Intent notificationIntent = new Intent(context, PushNotificationActivity.class);

        if (notificationData != null) {
            String type = notificationData.get("type");
            String dwgId = notificationData.get("dwgId");
            String postId = notificationData.get("postId");
            String folderId = notificationData.get("folderId");

            notificationIntent.putExtra("type", type);
            if (dwgId != null) {
                notificationIntent.putExtra("versionId", dwgId);
            }
            if (postId != null) {
                notificationIntent.putExtra("postId", postId);
            }
            if (folderId != null) {
                String folderName = notificationData.get("msgArg2");
                notificationIntent.putExtra("folderId", folderId);
                notificationIntent.putExtra("folderName", folderName);
            }
        } else {
            notificationIntent.putExtra("isAggregateNotification", true);
        }

        notificationIntent.putExtra("isNotification", true);

        // Request code 0 with FLAG_CANCEL_CURRENT makes each new intent replace the previous one,
        // so a tap carries the latest extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        return contentIntent;
    }

    /**
     * Fills the localized format with msgArg1 through msgArgN in order; for example, a reply (type
     * 3) passes three arguments. A missing string resource gives an empty format and so an empty
     * message. A missing argument is formatted as "null".
     */
    private static String getLocalizedMessage(Context context, HashMap<String, String> notificationData, boolean isAggregate) {
        int type = Integer.parseInt(notificationData.get("type"));

        String messageKey = getMessageLocalizationKey(type, isAggregate);
        int msgArgsCount = getMessageArgumentCount(type);

        String format = localize(context, messageKey);

        Object[] args = new Object[msgArgsCount];
        for (int i = 1; i <= msgArgsCount; i++) {
            String msgArg = notificationData.get("msgArg" + i);
            args[i - 1] = msgArg;
        }

        String message = String.format(format, args);

        return message;
    }

    /**
     * Every type except open-in-mobile has separate aggregate and single keys. Unknown types give
     * an empty key, which resolves to no resource and so to an empty string.
     */
    private static String getMessageLocalizationKey(int messageType, boolean isAggregate) {
        switch (messageType) {
            case MSG_TYPE_REPLY:    return (isAggregate?"NT_Aggregate_Reply":"New_Reply");
            case MSG_TYPE_TAG:      return (isAggregate?"NT_Aggregate_Tag":"Tagged_in_Feed");
            case MSG_TYPE_OPEN_IN_MOBILE:   return "NT_OpenInMobile";
            case MSG_TYPE_FILE_SHARE:       return (isAggregate?"NT_Aggregate_Shared_Drawing":"New_Shared_Drawing");
            case MSG_TYPE_FOLDER_SHARE:     return (isAggregate?"NT_Aggregate_Shared_Folder":"New_Shared_Folder");
            case MSG_TYPE_TAG_IN_REPLY:     return (isAggregate?"NT_Aggregate_Tag_In_Reply":"Tagged_in_Reply");
        }
        return "";
    }

    /**
     * These counts must match the placeholders in each type's strings, because both extraction and
     * formatting read exactly this many msgArg fields. Unknown types read none.
     */
    private static int getMessageArgumentCount(int messageType) {
        switch (messageType) {
            case MSG_TYPE_REPLY:    return 3;
            case MSG_TYPE_TAG:      return 3;
            case MSG_TYPE_OPEN_IN_MOBILE:   return 0;
            case MSG_TYPE_FILE_SHARE:       return 2;
            case MSG_TYPE_FOLDER_SHARE:     return 2;
            case MSG_TYPE_TAG_IN_REPLY:     return 3;
        }
        return 0;
    }



}
