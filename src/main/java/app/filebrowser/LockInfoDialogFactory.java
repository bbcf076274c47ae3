/*
 * Creates a LockInfoDialog for a cloud storage item by copying its name, lock owner and lock time,
 * taken from CloudItemUtils.getLockInfo, into the fragment's arguments under the keys that
 * onCreateDialog reads.
 */
package app.filebrowser;

import app.ui3.CloudItemLockInfo;
import app.ui3.CloudItemUtils;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import java.util.Date;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class LockInfoDialogFactory {
    public static LockInfoDialog newInstance(CloudStorageItem cloudStorageItem) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "item");
        CloudItemLockInfo lockInfo = CloudItemUtils.getLockInfo(cloudStorageItem);
        String name = cloudStorageItem.getName();
        // An item with no lock info still gets a dialog; owner and date are then passed as null,
        // and the dialog falls back to its unknown-owner text.
        String lockedByName = lockInfo != null ? lockInfo.lockedByName : null;
        Date lockedDate = lockInfo != null ? lockInfo.lockedDate : null;
        Intrinsics.checkNotNullParameter(name, "fileName");
        LockInfoDialog lockInfoDialog = new LockInfoDialog();
        Pair fileNameParam = new Pair("fileName", name);
        Pair lockedByParam = new Pair("lockedByName", lockedByName);
        Pair lockedDateParam;
        if (lockedDate != null) {
            // The Date is stored as milliseconds from getTime(), the unit that LockInfoDialog
            // passes to DateUtils.
            lockedDateParam = new Pair("lockedDate", Long.valueOf(lockedDate.getTime()));
        } else {
            lockedDateParam = new Pair("lockedDate", (Object) null);
        }
        lockInfoDialog.setArguments(oj.a_2.f(fileNameParam, lockedByParam, lockedDateParam));
        return lockInfoDialog;
    }
}
