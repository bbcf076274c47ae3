/*
 * Uploads an open file stream to Dropbox through an upload session. A start request carries the
 * first chunk, 5 MiB append requests follow while more than 5 MiB is left, and a finish request
 * sends the remainder and commits it to targetPath. One UploadProgressListener reports progress
 * for all three kinds of request. The passed-in holders chunkSize, bytesUploaded, cancelToken and
 * activeUpload are read and updated as the upload advances. The outcome reaches callback as
 * onSuccess with the Item and Version mapped from the finish result, or as onError with CANCELED
 * or the provider's mapping of a thrown Exception.
 */
package com.evrinex.autocad.crosscloudfs.dropbox;

import ao.a0_2;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.InfoCallback2;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version;

import java.io.FileInputStream;
import java.util.regex.Pattern;

import app.checks.s_2;
import app.checks.v_2;
import app.checks.w_2;

import yd.d1_2;
import yd.f1_2;
import yd.g1_2;
import yd.h1_2;
import yd.j1_2;
import yd.m1_2;
import yd.o1_2;
import yd.t1_2;
import yd.z0_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ChunkedUploadAction extends Lambda implements Function0 {
    public final w_2 activeUpload;
    /**
     * Running byte offset in the session. The start request and every append add to its d value,
     * and each new cursor takes its offset from it.
     */
    public final v_2 bytesUploaded;
    /**
     * Size of the first chunk, which invoke lowers to fileSize when the file is smaller.
     */
    public final v_2 chunkSize;
    /**
     * Its d value is checked before each append and after finish; a true value ends the upload
     * with CANCELED.
     */
    public final s_2 cancelToken;
    public final Callback2 callback;
    public final im.b_2 client;
    public final FileInputStream inputStream;
    /**
     * Total bytes to send. The bytes left for the loop and for finish are computed against it.
     */
    public final int fileSize;
    public final InfoCallback2 itemCallback;
    public final DropboxProvider provider;
    public final InfoCallback2 publishCallback;
    public final v_2 progressHolder;
    public final String remotePath;
    public final String targetPath;
    public final String writeMode;

    public ChunkedUploadAction(FileInputStream inputStream, Callback2 callback2, DropboxProvider dropboxProvider, int i, v_2 longRef, im.b_2 clientHolder, String str, v_2 longRef2, s_2 booleanRef, w_2 objectRef, String str2, String str3, InfoCallback2 infoCallback2, InfoCallback2 infoCallback22, v_2 longRef3) {
        super(0);
        this.inputStream = inputStream;
        this.callback = callback2;
        this.provider = dropboxProvider;
        this.fileSize = i;
        this.chunkSize = longRef;
        this.client = clientHolder;
        this.remotePath = str;
        this.bytesUploaded = longRef2;
        this.cancelToken = booleanRef;
        // Holds the append uploader that is currently sending, replaced before each append.
        this.activeUpload = objectRef;
        this.targetPath = str2;
        this.writeMode = str3;
        this.publishCallback = infoCallback2;
        this.itemCallback = infoCallback22;
        this.progressHolder = longRef3;
    }

    @Override
    public final Object invoke() {
        Item item;
        Version version;
        FileInputStream closeable = this.inputStream;
        try {
            try {
                int i = this.fileSize;
                v_2 longRef = this.chunkSize;
                long j = i;
                // Clamps the start chunk. For example, fileSize 3,000,000 with chunkSize 8,388,608
                // and bytesUploaded starting at 0 sends all 3,000,000 bytes in the start request,
                // so the loop exits at once and finish sends 0 bytes.
                if (j < longRef.d) {
                    longRef.d = j;
                }
                i6.b_2 requestUpload = ((ae.a_2) this.client.H(wd.b_2.a(this.remotePath)).c).a.h("content.dropboxapi.com", "2/files/upload_session/start", new m1_2(false, null, null), z0_2.j_2);
                j1_2 startUploader = new j1_2(requestUpload, z0_2.k, yd.d_2.t, null, 1);
                // One listener reports progress for the start, append and finish requests
                UploadProgressListener progressListener = new UploadProgressListener(this.callback, startUploader, this.activeUpload, this.cancelToken, this.progressHolder, this.fileSize);
                String str = ((o1_2) startUploader.e(closeable, this.chunkSize.d, progressListener)).a;
                v_2 longRef3 = this.bytesUploaded;
                long j2 = longRef3.d;
                long j3 = this.chunkSize.d;
                longRef3.d = j2 + j3;
                // The cursor pairs the session id returned by start with the offset already sent,
                // which the next append or finish continues from.
                g1_2 uploadSessionCursor2 = new g1_2(str, j2 + j3);
                long j5;
                // Appends 5 MiB chunks until at most one chunk is left for the finish request
                while (true) {
                    long j4 = this.bytesUploaded.d;
                    // Worked case with bytesUploaded starting at 0, fileSize 12,000,000 and
                    // chunkSize 4,000,000: start sends 4,000,000, so 8,000,000 remain. One append
                    // then sends 5,242,880 and moves the offset to 9,242,880. That leaves
                    // 2,757,120 bytes, which the finish request sends.
                    j5 = j - j4;
                    if (j5 <= 5242880 || this.cancelToken.d) {
                        break;
                    }
                    i6.b_2 requestUpload2 = ((ae.a_2) this.client.H(wd.b_2.a(this.remotePath)).c).a.h("content.dropboxapi.com", "2/files/upload_session/append_v2", new d1_2(uploadSessionCursor2, false, null), z0_2.f);
                    md.s_2 appendUploader = new f1_2(requestUpload2, sd.c_2.h, yd.d_2.q, null);
                    // The start uploader goes only to the listener, while each append uploader is
                    // stored in activeUpload before its chunk is sent.
                    this.activeUpload.d = appendUploader;
                    appendUploader.e(closeable, 5242880L, progressListener);
                    v_2 longRef5 = this.bytesUploaded;
                    longRef5.d += 5242880L;
                    // A fresh cursor is built after each append because the offset has moved
                    // forward by 5,242,880.
                    uploadSessionCursor2 = new g1_2(str, longRef5.d);
                }
                // Cancellation seen in the loop skips the finish request, so the session is never
                // committed. The stream is closed here because the early return bypasses the close
                // further down.
                if (this.cancelToken.d) {
                    this.callback.onError(new CategorizedErrorCode(DropboxProvider.DropboxProviderErrorCode.CANCELED.getCode(), DropboxProvider.DropboxProviderErrorCategory.INSTANCE, null, 4, null));
                    closeable.close();
                    return a0_2.a;
                }
                String str2 = this.targetPath;
                // These target path checks run only after all chunks are sent. A null or
                // non-matching targetPath therefore fails after the data went up, and the failure
                // reaches callback.onError through the outer catch.
                if (str2 == null) {
                    throw new IllegalArgumentException("Required value for 'path' is null");
                }
                if (!Pattern.matches("(/(.|[\\r\\n])*)|(ns:[0-9]+(/.*)?)|(id:.*)", str2)) {
                    throw new IllegalArgumentException("String 'path' does not match pattern");
                }
                t1_2 writeModeType = t1_2.c;
                String str3 = this.writeMode;
                // A null writeMode, or one for which t1_2.a returns null, falls back to t1_2.c.
                if (str3 != null) {
                    writeModeType = t1_2.a(str3);
                    if (writeModeType == null) {
                        writeModeType = t1_2.c;
                    }
                }
                yd.b_2 commitInfo = new yd.b_2(str2, writeModeType != null ? writeModeType : t1_2.c, false, null, false, null, false);
                i6.b_2 requestUpload3 = ((ae.a_2) this.client.H(wd.b_2.a(this.remotePath)).c).a.h("content.dropboxapi.com", "2/files/upload_session/finish", new h1_2(uploadSessionCursor2, commitInfo, null), z0_2.h);
                j1_2 finishUploader = new j1_2(requestUpload3, yd.a_2.m, yd.d_2.r, null, 0);
                // Finish sends the j5 bytes still left, which the loop exit limits to at most
                // 5,242,880.
                Object uploadChunk = finishUploader.e(closeable, j5, progressListener);
                yd.q_2 uploadResult = (yd.q_2) uploadChunk;
                // Cancellation is checked again after finish returns. A set token reports CANCELED
                // and skips both publish callbacks and onSuccess.
                if (this.cancelToken.d) {
                    this.callback.onError(new CategorizedErrorCode(DropboxProvider.DropboxProviderErrorCode.CANCELED.getCode(), DropboxProvider.DropboxProviderErrorCategory.INSTANCE, null, 4, null));
                } else {
                    Item item2 = DropboxItemMapper.toItem(uploadResult);
                    Version version2 = DropboxItemMapper.toVersion(uploadResult);
                    InfoCallback2 infoCallback2 = this.publishCallback;
                    if (infoCallback2 != null) {
                        item = item2;
                        version = version2;
                        // publishCallback receives the Item and Version before itemCallback and
                        // onSuccess are called.
                        infoCallback2.onPublish(item2, version2);
                    } else {
                        item = item2;
                        version = version2;
                    }
                    InfoCallback2 infoCallback22 = this.itemCallback;
                    if (infoCallback22 != null) {
                        String remoteId = item.getRemoteId();
                        // itemCallback receives the item's remote id and the version metadata "id"
                        // value, which first passes through Intrinsics.checkNotNull.
                        Object obj = version.getMetadata().get("id");
                        Intrinsics.checkNotNull(obj);
                        infoCallback22.onPublish(remoteId, obj);
                    }
                    this.callback.onSuccess(item, version);
                }
            } catch (Throwable th) {
                pj.b_2.h(closeable, th);
                throw th;
            }
            closeable.close();
        } catch (Exception e) {
            ErrorCode error = this.provider.getError(e);
            this.callback.onError(error);
        }
        return a0_2.a;
    }
}
