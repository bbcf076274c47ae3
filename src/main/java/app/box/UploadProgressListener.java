/*
 * Progress listener for new-version uploads: once the callback is cancelled it closes the source
 * stream to stop further reads, and until then it reports the bytes sent divided by the file's
 * length.
 */
package app.box;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2;
import com.box.sdk.ProgressListener;

import java.io.File;
import java.io.FileInputStream;

public final class UploadProgressListener implements ProgressListener {
    public final Callback2 callback;
    public final File file;
    public final FileInputStream stream;

    public UploadProgressListener(Callback2 callback, FileInputStream inputStream, File file) {
        this.callback = callback;
        this.stream = inputStream;
        this.file = file;
    }

    @Override
    public void onProgressChanged(long numBytes, long totalBytes) {
        Callback2 callback2 = this.callback;
        if (callback2.isCancelled()) {
            try {
                // Close failures are swallowed, and repeated events after cancellation only close
                // the stream again.
                this.stream.close();
            } catch (Exception e) {
            }
        } else {
            // Uses the file length rather than totalBytes: for example, 100 of 400 bytes reports
            // 0.25, and a zero-length file divides by zero and gives NaN or Infinity.
            callback2.onProgress(((double) numBytes) / ((double) this.file.length()));
        }
    }
}
