/*
 * Two abstract boolean callbacks; implementers must define both, so no lambdas.
 */
package app.console;

public interface ToolStateListener {
    void onEchoChanged(boolean enabled);

    void onPagingChanged(boolean enabled);
}
