/*
 * Single-method callback that receives a visibility flag through onChanged.
 */
package app.analytics;

public interface VisibilityCallback {
    void onChanged(boolean visible);
}
