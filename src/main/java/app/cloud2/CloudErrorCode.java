/*
 * Wraps an int code as an ErrorCode, with three accessors that each switch on that code to give a
 * number, a data map and a message.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;

import java.util.HashMap;

public final class CloudErrorCode implements ErrorCode {
    public final int code;

    public CloudErrorCode(int i) {
        this.code = i;
    }

    public final int getCode() {
        // Every branch, default included, returns 0, so the numeric code is 0 whatever int was
        // passed in.
        switch (this.code) {
            case 0:
                return 0;
            case 1:
                return 0;
            case 2:
                return 0;
            case 3:
                return 0;
            case 4:
                return 0;
            case 5:
                return 0;
            default:
                return 0;
        }
    }

    public final HashMap getData() {
        // Each call builds a new empty HashMap for any code, so a caller can change the result
        // without affecting later calls.
        switch (this.code) {
            case 0:
                return new HashMap();
            case 1:
                return new HashMap();
            case 2:
                return new HashMap();
            case 3:
                return new HashMap();
            case 4:
                return new HashMap();
            case 5:
                return new HashMap();
            default:
                return new HashMap();
        }
    }

    public final String getMessage() {
        // Code 0 gives "Error", 1 the account message and 2 the acad root message; 3, 4, 5 and any
        // other value, negatives included, give the parent item text.
        switch (this.code) {
            case 0:
                return "Error";
            case 1:
                return "Invalid account";
            case 2:
                return "Invalid acad root";
            case 3:
                return "Invalid parent item";
            case 4:
                return "Invalid parent item";
            case 5:
                return "Invalid parent item";
            default:
                return "Invalid parent item";
        }
    }
}
