package com.evrinex.autocad.crosscloudfs.dropbox;

import com.dropbox.core.util.IOUtil;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2;

import app.checks.s_2;
import app.checks.v_2;
import app.checks.w_2;

/**
 * Progress of one chunked upload, shared by its start, append and finish requests. Each request
 * counts its own bytes from zero, so the bytes it adds since the last report are added to
 * uploadedBytes and the callback hears uploadedBytes over fileSize. Once cancelToken is set the
 * running request (the append published in activeUpload, else the start or finish uploader) is
 * aborted.
 */
public final class UploadProgressListener implements IOUtil.ProgressListener {
    private final Callback2 callback;
    private final md.s_2 uploader;
    private final w_2 activeUpload;
    private final s_2 cancelToken;
    private final v_2 uploadedBytes;
    private final int fileSize;
    private long lastRequestBytes;

    public UploadProgressListener(Callback2 callback, md.s_2 uploader, w_2 activeUpload, s_2 cancelToken, v_2 uploadedBytes, int fileSize) {
        this.callback = callback;
        this.uploader = uploader;
        this.activeUpload = activeUpload;
        this.cancelToken = cancelToken;
        this.uploadedBytes = uploadedBytes;
        this.fileSize = fileSize;
    }

    @Override
    public void onProgress(long bytesWritten) {
        if (this.cancelToken.d) {
            Object active = this.activeUpload.d;
            (active instanceof md.s_2 ? (md.s_2) active : this.uploader).abort();
            return;
        }
        // A count below the last one means the next request has started from zero.
        if (bytesWritten < this.lastRequestBytes) {
            this.lastRequestBytes = 0L;
        }
        this.uploadedBytes.d += bytesWritten - this.lastRequestBytes;
        this.lastRequestBytes = bytesWritten;
        this.callback.onProgress(this.fileSize == 0 ? 0.0 : (double) this.uploadedBytes.d / this.fileSize);
    }
}
