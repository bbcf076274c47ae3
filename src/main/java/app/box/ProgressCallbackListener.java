/*
 * Upload progress listener: while the callback is active it reports progress as a fraction of the
 * file size, and once the callback reports cancellation it closes the input stream so the upload
 * can read no further.
 */
package app.box;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2;
import com.box.sdk.ProgressListener;

import java.io.File;
import java.io.FileInputStream;

public final class ProgressCallbackListener implements ProgressListener {
    public final Callback2 callback;
    public final File file;
    public final FileInputStream stream;

    public ProgressCallbackListener(Callback2 callback, FileInputStream inputStream, File file) {
        this.callback = callback;
        this.stream = inputStream;
        this.file = file;
    }

    @Override
    public void onProgressChanged(long numBytes, long totalBytes) {
        Callback2 callback2 = this.callback;
        if (callback2.isCancelled()) {
            try {
                // Errors from close are ignored; a later event closes the stream again, which does
                // nothing on a FileInputStream that is already closed.
                this.stream.close();
            } catch (Exception e) {
            }
        } else {
            // The divisor is file.length(), not totalBytes: 512 of 2048 bytes gives 0.25. An empty
            // file gives NaN or Infinity.
            callback2.onProgress(((double) numBytes) / ((double) this.file.length()));
        }
    }
}
