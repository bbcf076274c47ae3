package app.core;

import com.box.sdk.ProgressListener;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0;

import java.io.FileOutputStream;

/**
 * Box download progress for a Callback0: the fraction of the file's size received so far (the
 * given total, else the one the response reports). On cancel the output stream that the body is
 * copied into is closed, which stops the copy; close errors are ignored.
 */
public final class DownloadProgressListener implements ProgressListener {
    public final Callback0 callback;
    public final FileOutputStream stream;
    public final Long totalSize;
    public final int kind;

    public DownloadProgressListener(Callback0 callback, FileOutputStream stream, Long totalSize, int kind) {
        this.callback = callback;
        this.stream = stream;
        this.totalSize = totalSize;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(long numBytes, long totalBytes) {
        if (this.callback.isCancelled()) {
            try {
                this.stream.close();
            } catch (Exception e) {
            }
            return;
        }
        long total = this.totalSize != null ? this.totalSize : totalBytes;
        if (total > 0) {
            this.callback.onProgress(((double) numBytes) / ((double) total));
        }
    }
}
