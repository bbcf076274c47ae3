/*
 * Downloads one Dropbox file, optionally at a given revision, into localFile and then passes that
 * file and tempPath on. invoke checks the optional rev and opens a downloader for fileRef through
 * the client chosen by remotePath. It copies the stream in 8 KiB reads while reporting progress
 * and polling cancellation on progressCallback. Completion ends in onSuccess or a CANCELED
 * onError. Validation and request failures are thrown out of invoke unchanged rather than passed
 * to the callback.
 */
package com.evrinex.autocad.crosscloudfs.dropbox;

import ao.a0_2;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode;
import com.dropbox.core.DbxApiException;
import com.dropbox.core.DbxWrappedException;
import com.dropbox.core.v2.files.DownloadErrorException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadFileAction extends Lambda implements Function0 {
    public final im.b_2 client;
    public final String fileRef;
    public final long fileSize;
    public final File localFile;
    public final Callback0 progressCallback;
    public final String remotePath;
    public final String revision;
    public final String tempPath;

    public DownloadFileAction(im.b_2 clientHolder, String str, String str2, String str3, File file, Callback0 callback0, long j, String str4) {
        super(0);
        this.client = clientHolder;
        this.remotePath = str;
        this.fileRef = str2;
        this.revision = str3;
        this.localFile = file;
        this.progressCallback = callback0;
        this.fileSize = j;
        this.tempPath = str4;
    }

    @Override
    public final Object invoke() {
        try {
            md.k_2 downloaderUntyped;
            final ae.a_2 dbxUsers = (ae.a_2) this.client.H(wd.b_2.a(this.remotePath)).c;
            String fileRef = this.fileRef;
            String revision = this.revision;
            // A null revision skips both checks and downloads without one. A non-null revision
            // needs at least 9 characters, all lowercase hex digits.
            if (revision != null && revision.length() < 9) {
                throw new IllegalArgumentException("String 'rev' is shorter than 9");
            }
            if (revision != null && !Pattern.matches("[0-9a-f]+", revision)) {
                throw new IllegalArgumentException("String 'rev' does not match pattern");
            }
            final yd.l_2 downloadArg = new yd.l_2(fileRef, revision);
            final List emptyList = Collections.emptyList();
            final ud.a_2 dropboxClient = dbxUsers.a;
            final md.n_2 dropboxRouteNone = md.n_2.e;
            final yd.a_2 dropboxSerializers = yd.a_2.m;
            final yd.a_2 dropboxSerializers2 = yd.a_2.m;
            final yd.d_2 downloadStyle = yd.d_2.e;
            try {
                if (false) {
                    throw (DbxWrappedException) null;
                }
                downloaderUntyped = dropboxClient.b("content.dropboxapi.com", downloadArg);
            } catch (DbxWrappedException dbxWrappedException) {
                com.dropbox.core.v2.files.DownloadError errorValue = (com.dropbox.core.v2.files.DownloadError) dbxWrappedException.getErrorValue();
                DownloadErrorException downloadErrorException = new DownloadErrorException("2/files/download", dbxWrappedException.getRequestId(), dbxWrappedException.getUserMessage(), errorValue);
                if (errorValue != null) {
                    throw downloadErrorException;
                }
                throw new NullPointerException("errorValue");
            }
            if (downloaderUntyped.k) {
                throw new IllegalStateException("This downloader is already closed.");
            }
            InputStream inputStream = downloaderUntyped.e;
            File file = this.localFile;
            Callback0 callback0 = this.progressCallback;
            long j = this.fileSize;
            String str = this.tempPath;
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    byte[] bArr = new byte[8192];
                    int read = inputStream.read(bArr);
                    long j2 = 0;
                    // Cancellation is checked before every write, so no further buffer is written
                    // once isCancelled returns true.
                    while (!callback0.isCancelled() && read >= 0) {
                        fileOutputStream.write(bArr, 0, read);
                        j2 += read;
                        read = inputStream.read(bArr);
                        // Progress is the share of fileSize written so far, reported after the
                        // next read has already run. If reads return 8,192, 8,192 and 3,616 bytes
                        // for fileSize 20,000, the reports are 0.4096, 0.8192 and 1.0. An empty
                        // stream reports nothing.
                        callback0.onProgress((double) j2 / j);
                    }
                    // On cancellation localFile is left where it is and only CANCELED is reported;
                    // no onSuccess follows.
                    if (callback0.isCancelled()) {
                        callback0.onError(new CategorizedErrorCode(DropboxProvider.DropboxProviderErrorCode.CANCELED.getCode(), DropboxProvider.DropboxProviderErrorCategory.INSTANCE, null, 4, null));
                    } else {
                        File file2 = new File(str);
                        // On the success path localFile and a File for tempPath go to mo.j.I, and
                        // localFile is deleted before onSuccess is reported.
                        mo.j.I(file, file2);
                        file.delete();
                        callback0.onSuccess();
                    }
                } catch (Throwable th) {
                    pj.b_2.h(fileOutputStream, th);
                    throw th;
                }
                fileOutputStream.close();
            } catch (Throwable th) {
                pj.b_2.h(inputStream, th);
                throw th;
            }
            inputStream.close();
            return a0_2.a;
        } catch (Throwable thrown) {
            // Callers see DownloadErrorException, IllegalArgumentException or I/O exceptions as
            // originally thrown, even though invoke declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    // Throws any exception on unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
