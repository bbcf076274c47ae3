/*
 * Models an API response that counts as successful exactly when no Error, holding user and debug
 * texts, is set.
 */
package com.evrinex.helpers.model.responses;

import java.io.Serializable;

public class BaseResponse {

    public Error error;

    public boolean isSuccess() {
        return error == null;
    }


    /**
     * Call only when isSuccess() is false, because error is dereferenced directly.
     */
    public String getErrorToUser() {
        return error.message;
    }

    public String getErrorToDebug() {
        return error.description;
    }



    public static class Error implements Serializable {

        private static final long serialVersionUID = 6689645428626933972L;

        public String description;

        public String message;

        public int code;

    }

}
