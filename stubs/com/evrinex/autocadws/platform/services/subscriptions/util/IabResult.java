// Stand-in for the in-app billing helper that the subscriptions handler drives (the store's
// billing service can't be had here): billing is unavailable, so nothing is ever bought and the
// user stays unpaid.
package com.evrinex.autocadws.platform.services.subscriptions.util;

public class IabResult {
    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }
}
