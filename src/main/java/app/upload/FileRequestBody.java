/*
 * An OkHttp request body that streams a file from disk and reports upload progress. contentLength
 * returns the file's current length. writeTo copies the file in 256 KiB chunks, flushes the sink
 * after each chunk, and calls progressListener with the bytes written so far and the total. The
 * content type is returned exactly as it was passed in, without any check.
 */
package app.upload;

import kotlin.jvm.internal.Intrinsics;

import com.evrinex.autocad.crosscloudfs.adskdrive.LongPairConsumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import kotlin.io.CloseableKt;

import okio.BufferedSink;

public final class FileRequestBody extends RequestBody {
    public final LongPairConsumer progressListener;
    public final File file;
    public final MediaType contentType;

    @Override // http.RequestBody
    public final MediaType contentType() {
        return this.contentType;
    }

    @Override // http.RequestBody
    public final long contentLength() {
        return file.length();
    }

    @Override // http.RequestBody
    public final void writeTo(BufferedSink sink) throws IOException {
        FileInputStream input = new FileInputStream(this.file);
        // The length is read once. The loop stops after this many bytes or at end of stream,
        // whichever comes first.
        long length = this.file.length();
        byte[] buffer = new byte[262144];
        long writtenTotal = 0;

        try {
            while (writtenTotal < length) {
                int bytesRead = input.read(buffer);
                if (bytesRead == -1) {
                    break;
                }
                sink.write(buffer, 0, bytesRead);
                // Flushing each chunk means every progress report follows a flush of the data it
                // counts.
                sink.flush();
                writtenTotal += bytesRead;
                // For example, a 600000-byte file read in full chunks gives reports of 262144,
                // 524288 and 600000, each out of 600000.
                progressListener.invoke(writtenTotal, length);
            }
        } catch (Throwable throwable) {
            try {
                throw throwable;
            } finally {
                // closeFinally closes the stream while keeping the original throwable as the one
                // that propagates.
                CloseableKt.closeFinally(input, throwable);
            }
        }
        // On the normal path the stream is closed here, after the copy loop ends.
        input.close();
    }

    public FileRequestBody(File file, MediaType jsonPatterns, LongPairConsumer longPairConsumer) {
        Intrinsics.checkNotNullParameter(file, "file");
        this.file = file;
        this.contentType = jsonPatterns;
        this.progressListener = longPairConsumer;
    }
}
