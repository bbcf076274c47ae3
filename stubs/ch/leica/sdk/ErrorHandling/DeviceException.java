// Stand-in for the Leica device SDK's DeviceException (the SDK is not served): a checked exception
// with a message and an error code.
package ch.leica.sdk.ErrorHandling;

public class DeviceException extends Exception {
    public final int errorCode;

    public DeviceException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
