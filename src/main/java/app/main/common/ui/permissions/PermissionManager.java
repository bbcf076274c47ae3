package app.main.common.ui.permissions;

import android.content.pm.PackageManager;

import app.main.common.events.permissions.PermissionsResultEvent;

/** Reads the answers to the older editor's permission requests. */
public final class PermissionManager {
    /** The answer is not to this request. */
    public static final int RESULT_OTHER_REQUEST = 0;
    public static final int RESULT_GRANTED = 1;
    public static final int RESULT_DENIED = 2;

    private static final PermissionManager instance = new PermissionManager();

    private PermissionManager() {
    }

    public static PermissionManager getInstance() {
        return instance;
    }

    /**
     * Whether the answer to the request with requestCode (for the given kind of permission)
     * granted every permission asked.
     */
    public int handlePermissionResult(PermissionsResultEvent event, int requestCode, int permissionType) {
        if (event.requestCode != requestCode) {
            return RESULT_OTHER_REQUEST;
        }
        if (event.grantResults == null || event.grantResults.length == 0) {
            return RESULT_DENIED;
        }
        for (int result : event.grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return RESULT_DENIED;
            }
        }
        return RESULT_GRANTED;
    }
}
