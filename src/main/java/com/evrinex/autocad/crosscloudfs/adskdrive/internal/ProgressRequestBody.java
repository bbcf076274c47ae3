/*
 * Streams a file as an OkHttp request body in chunks of bufferSize bytes, flushing after each
 * chunk. After each chunk it calls the progress function with the bytes written so far and the
 * total. The total is the file length read once when writing starts, while contentLength reads the
 * length again on each call.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive.internal;

import androidx.annotation.Keep;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.io.FileInputStream;

import kotlin.io.CloseableKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import okio.BufferedSink;

@Keep
public final class ProgressRequestBody extends RequestBody {
    private final File file;
    private final MediaType contentType;
    private final int bufferSize;
    private final Function2<? super Long, ? super Long, ?> progress;

    public ProgressRequestBody(File file, MediaType contentType,
        int bufferSize,
        Function2<? super Long, ? super Long, ?> progress) {
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(progress, "progress");
        this.file = file;
        this.contentType = contentType;
        this.bufferSize = bufferSize;
        this.progress = progress;
    }


    @Override
    public long contentLength() {
        return this.file.length();
    }

    @Override
    public MediaType contentType() {
        return this.contentType;
    }

    @Override
    public void writeTo(BufferedSink sink) {
        try {
            Intrinsics.checkNotNullParameter(sink, "sink");
            // Each call opens a fresh stream, so the body can be written again if the request is
            // retried.
            FileInputStream stream = new FileInputStream(this.file);
            long length = this.file.length();
            long written = 0L;
            byte[] buffer = new byte[this.bufferSize];

            try {
                // Stops when written reaches the length read at the start or when read reports end
                // of file, whichever comes first.
                while (written < length) {
                    int read = stream.read(buffer);
                    if (read == -1) {
                        break;
                    }

                    sink.write(buffer, 0, read);
                    // Flushing each chunk before reporting progress ties the count to bytes handed
                    // to the sink, not just buffered in it.
                    sink.flush();
                    written += (long) read;
                    // With a 10000-byte file, a 4096 buffer and full reads, this reports (4096,
                    // 10000), (8192, 10000), (10000, 10000).
                    this.progress.invoke(written, length);
                }
            } catch (Throwable e) {
                // Close the stream while keeping the original failure
                CloseableKt.closeFinally(stream, e);
                throw e;
            }
            // Closed here on the normal path; the failure path closes it in the catch above.
            stream.close();
        } catch (Throwable e) {
            // Any failure, a checked IOException included, leaves unchanged and unwrapped.
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions that this override cannot declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler accept throwing a checked exception without
        // declaring it; the return type is never reached.
        throw (T) thrown;
    }

}
