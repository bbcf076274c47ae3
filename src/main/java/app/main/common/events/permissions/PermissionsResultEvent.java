package app.main.common.events.permissions;

/** A screen's answer to a permission request, posted on the app's bus to the views that asked. */
public class PermissionsResultEvent {
    public final int requestCode;
    public final String[] permissions;
    public final int[] grantResults;

    public PermissionsResultEvent(int requestCode, String[] permissions, int[] grantResults) {
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.grantResults = grantResults;
    }
}
