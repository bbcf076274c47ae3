package app.main.common.ui.permissions;

import android.Manifest;
import android.app.Activity;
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

    /** The kind of permission that the GPS tool asks for: the device's location. */
    public static final int TYPE_LOCATION = 6;
    /** The request code under which the location is asked; its answer comes back under it. */
    public static final int REQUEST_LOCATION = 2002;

    /**
     * Whether the activity already holds the permission of the given kind (the location, the one
     * kind asked through here). If it doesn't, the
     * permission is asked for and false is returned; the answer comes back to the activity under
     * the kind's request code.
     */
    public boolean checkPermission(Activity activity, int permissionType) {
        String permission = Manifest.permission.ACCESS_FINE_LOCATION;
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        activity.requestPermissions(new String[]{permission}, REQUEST_LOCATION);
        return false;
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
