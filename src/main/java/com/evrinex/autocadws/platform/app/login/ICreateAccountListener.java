package com.evrinex.autocadws.platform.app.login;

import com.evrinex.autocadws.platform.app.IActivityListener;

/***
 * Notifies the activity about events that are happening in the CreateAccount
 */
public interface ICreateAccountListener extends IActivityListener {

    /***
     * This method will be called when an account creation will succeed.
     */
    void createAccountSucceeded();

    /***
     * This method will be called when an account creation will fail.
     * 
     * @param message
     *            - The error message.
     */
    void createAccountFailed(String message);
}
