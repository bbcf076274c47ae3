/*
 * Uploads a file as an OkHttp request body while reporting progress. OkHttp asks for contentLength
 * and contentType, then calls writeTo, which copies the file to the sink in bufferSize chunks.
 * After each chunk it calls the progress function with the bytes sent so far and the total. @Keep
 * stops shrinking tools from removing or renaming the class.
 */
package com.evrinex.autocad.crosscloudfs.forge.internal;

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
    /**
     * Called as progress(uploaded, total) with two Long values, synchronously inside writeTo after
     * every chunk.
     */
    private final Function2 progress;

    public ProgressRequestBody(File file, MediaType contentType, int bufferSize, Function2 progress) {
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(progress, "progress");
        this.file = file;
        this.contentType = contentType;
        this.bufferSize = bufferSize;
        this.progress = progress;
    }

    @Override
    public long contentLength() {
        // Both this and writeTo read file.length(), so the declared length matches the total
        // passed to progress.
        return this.file.length();
    }

    @Override
    public MediaType contentType() {
        return this.contentType;
    }

    // Streams the file to the sink in chunks, reporting bytes written so far after each chunk.
    @Override
    public void writeTo(BufferedSink sink) {
        try {
            FileInputStream in = new FileInputStream(this.file);
            // The length is read once here, so the loop stops at this count even if the file
            // grows, and a shorter file ends early on -1. Example: 10000 bytes with bufferSize
            // 4096 reports 4096, 8192, then 10000, each against 10000.
            long len = this.file.length();
            byte[] buf = new byte[this.bufferSize];
            long uploaded = 0;
            try {
                while (uploaded < len) {
                    int read = in.read(buf);
                    if (read == -1) {
                        break;
                    }
                    sink.write(buf, 0, read);
                    // Flushing each chunk passes it beyond the sink's buffer before progress is
                    // reported, so the callback counts bytes handed on rather than bytes still
                    // buffered.
                    sink.flush();
                    uploaded += read;
                    this.progress.invoke(uploaded, len);
                }
            } catch (Throwable e) {
                // closeFinally closes the stream and attaches any close failure to e as
                // suppressed, so the original error is the one rethrown.
                CloseableKt.closeFinally(in, e);
                throw e;
            }
            in.close();
        } catch (Throwable thrown) {
            // This lets checked exceptions such as IOException escape a method whose signature
            // here declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
