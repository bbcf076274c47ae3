package app.cloud2;

/**
 * Dialog action asking for the runtime permissions that scanning for devices still lacks.
 */
public final class PermissionRequest extends DialogAction {

    public final String[] permissions;

    public PermissionRequest(String[] permissions) {
        this.permissions = permissions;
    }
}
