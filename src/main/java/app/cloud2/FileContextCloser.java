/*
 * Wraps the closing of a FileContext as a no-argument function. Mode 0 calls close() directly, so
 * any exception from it reaches the caller. Any other mode catches an ErrorCodeException, hands it
 * to av.c_2.a.c and still returns Unit, so the caller cannot tell a failed close from a successful
 * one.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.FileContext;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCodeException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FileContextCloser extends Lambda implements Function0 {
    public final int mode;
    public final FileContext fileContext;

    public FileContextCloser(FileContext fileContext, int i) {
        super(0);
        this.mode = i;
        this.fileContext = fileContext;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.fileContext.close();
                return Unit.INSTANCE;
            default:
                try {
                    // close() does not declare the checked exception
                    if (false) {
                        throw (ErrorCodeException) null;
                    }
                    this.fileContext.close();
                } catch (ErrorCodeException e) {
                    av.c_2.a.c(e);
                }
                return Unit.INSTANCE;
        }
    }
}
