/*
 * Logout callback that ignores every outcome, success and failure alike.
 */
package app.cloud.ui;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Authenticator;

public final class NoOpLogoutCallback implements Authenticator.LogoutCallback {
    @Override
    public final void onLogoutComplete(Object obj) {
    }
}
