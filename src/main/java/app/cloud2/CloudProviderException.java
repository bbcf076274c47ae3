package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;

public final class CloudProviderException extends NamedAction {
    public final ErrorCode errorCode;

    /**
     * errorcode must be non-null, because its code and message are read while building the text.
     */
    public CloudProviderException(ErrorCode errorcode, String s) {
        super(s + ", Provider Error code: " + errorcode.getCode() + ", Provider Error message: " + errorcode.getMessage());
        errorCode = errorcode;
    }

    /** The error of a failed storage result, which is an ErrorCode. */
    public CloudProviderException(Object error, String s) {
        this((ErrorCode) error, s);
    }
}
