/*
 * A DialogAction with no fields; only its type carries meaning.
 */
package app.cloud2;

public final class RetryEvent extends DialogAction {
}
