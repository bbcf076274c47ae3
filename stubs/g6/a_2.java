// Stand-in for the Leica device SDK's ErrorObject under a short name (the SDK is not served): an
// error code with its message.
package g6;

public final class a_2 {
    public final int errorCode;
    public final String errorMessage;

    public a_2(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "ErrorObject{code=" + errorCode + ", message=" + errorMessage + "}";
    }
}
