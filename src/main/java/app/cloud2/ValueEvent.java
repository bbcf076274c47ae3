/*
 * A DialogAction event carrying an ErrorType, stored without a null check.
 */
package app.cloud2;

import app.filebrowser.ErrorType;

public final class ValueEvent extends DialogAction {
    public final ErrorType value;

    public ValueEvent(ErrorType errorType) {
        super();
        this.value = errorType;
    }
}
