/*
 * Passes an email, an encoded password and the auto-login flag to the app manager's login call;
 * LoginActivity runs it on its own thread.
 */
package com.evrinex.autocadws.platform.app.login;

import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;

public class LoginTask implements Runnable {

    private String _email;
    private byte[] _pass;
    private boolean _autoLogin;

    public LoginTask(String email, byte[] pass, boolean autoLogin) {
        _email = email;
        _pass = pass;
        _autoLogin = autoLogin;
    }

    public void run() {
        NAndroidAppManager.getInstance().login(_email, _pass, _autoLogin);
    }
}
