// Kotlin's NotImplementedError (what TODO() throws) under the name the code uses; Kotlin's class is
// final, so this one stands beside it with the same message.
package errors;

public final class OperationNotImplementedError extends Error {
    public OperationNotImplementedError(String message) {
        super(message);
    }

    public OperationNotImplementedError() {
        this("An operation is not implemented.");
    }
}
