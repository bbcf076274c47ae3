/*
 * Named action that passes its one string straight to NamedAction.
 */
package app.cloud2;

public final class CloudMessageException extends NamedAction {

    public CloudMessageException(String s) {
        super(s);
    }
}
