package com.evrinex.autocadws.platform.app.login;

import com.evrinex.autocadws.platform.app.IActivityListener;

/***
 * Notifies the activity about events that are happening in the Login
 */
public interface ILoginListener extends IActivityListener {

    /***
     * This method will be called when a login will succeed.
     */
    void loginSucceeded();

    /***
     * This method will be called when a login will fail.
     * 
     * @param connectionFailReason
     *            - The connection status code.
     */
    void loginFailed(int connectionFailReason);

    /***
     * This method will be called when a forgot password will return
     */
    void forgotPasswordReturned(boolean validMail);

    /***
     * This method will be called when a forgot password fails
     */
    void forgotPasswordFailed();

    /***
     * This method will be called when an auto login attempt will fail.
     */
    void autoLoginFailed();
}
