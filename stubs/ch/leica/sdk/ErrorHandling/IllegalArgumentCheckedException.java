// Stand-in for the Leica device SDK's checked argument exception (the SDK is not served): a plain Exception with a message.
package ch.leica.sdk.ErrorHandling;

public class IllegalArgumentCheckedException extends Exception {
    public IllegalArgumentCheckedException(String message) {
        super(message);
    }

    public IllegalArgumentCheckedException(String message, Throwable cause) {
        super(message, cause);
    }
}
