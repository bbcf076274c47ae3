// Stand-in for Play services' ApiExceptionMapper under a short name: turns a failed call's status
// into an exception; kind is the variant it was built as.
package app.delegate;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class b0_2 {
    public final int kind;

    public b0_2(int kind, byte unused) {
        this.kind = kind;
    }

    public Exception a(Status status) {
        return new ApiException(status);
    }
}
