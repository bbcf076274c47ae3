/*
 * Lists running processes that share the app's uid, each as a ProcessSnapshot of name, pid,
 * importance, and whether its name equals the application's process name. SESSION_ID_KEY is the
 * preference key that RecordSessionUsage writes the session id under.
 */
package app.session2;

import android.app.ActivityManager;
import android.content.Context;

import app.collections.CollectionJoiner;
import app.collections.FontConstants;
import app.preferences.PreferenceKey;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class SessionUtils {
    public static final PreferenceKey SESSION_ID_KEY = new PreferenceKey("session_id");

    public static ArrayList getSameUidProcesses(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int i = context.getApplicationInfo().uid;
        String str = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        // If the activity service is absent or not an ActivityManager, or it reports no process
        // list, an empty list is used and the method returns an empty list.
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        List processes = activityManager == null ? null : activityManager.getRunningAppProcesses();
        if (processes == null) {
            processes = FontConstants.EMPTY_LIST;
        }
        ArrayList mutableList = CollectionJoiner.toMutableList((Iterable) processes);
        ArrayList arrayList = new ArrayList();
        for (Object obj : mutableList) {
            // Keeps only processes whose uid equals this app's uid; other apps' entries are
            // dropped.
            if (((ActivityManager.RunningAppProcessInfo) obj).uid == i) {
                arrayList.add(obj);
            }
        }
        // The result list is sized to the number of filtered processes; 10 applies only when the
        // input is not a collection.
        int p = CollectionsKt.collectionSizeOrDefault(arrayList, 10);
        ArrayList arrayList2 = new ArrayList(p);
        for (Object obj2 : arrayList) {
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) obj2;
            Intrinsics.checkNotNullExpressionValue(runningAppProcessInfo.processName, "runningAppProcessInfo.processName");
            // The last flag is true only for the process whose name equals the application's
            // process name.
            arrayList2.add(new ProcessSnapshot(
                runningAppProcessInfo.processName,
                runningAppProcessInfo.pid,
                runningAppProcessInfo.importance,
                Intrinsics.areEqual(runningAppProcessInfo.processName, str)
            ));
        }
        return arrayList2;
    }
}
