package app.cad.command;

/**
 * One permission a trace can be shared with; id is what the trace state's selected permission id
 * names.
 */
public final class SharePermission {
    public final String id;

    public SharePermission(String id) {
        this.id = id;
    }
}
