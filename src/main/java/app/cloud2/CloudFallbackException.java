/*
 * Named action that passes its one string straight to NamedAction.
 */
package app.cloud2;

public final class CloudFallbackException extends NamedAction {

    public CloudFallbackException(String s) {
        super(s);
    }
}
