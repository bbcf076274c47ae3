/*
 * Holds two unrelated zero-argument actions chosen by which constructor built the object, with the
 * same six fields reused for different values. In state 0 invoke downloads one version of a Box
 * file into an output stream and returns a Long. In state 1 it copies a saver, key, registry,
 * value and inputs into a w0.a_2 holder and drops the holder's entry when the registry or key
 * changed. Any throwable from either branch is rethrown unchanged.
 */
package app.box;

import androidx.compose.runtime.saveable.SaveableStateRegistry;

import app.core.DownloadProgressListener;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;
import com.box.sdk.BoxAPIConnection;
import com.box.sdk.BoxAPIRequest;
import com.box.sdk.BoxAPIResponse;
import com.box.sdk.BoxFile;
import com.box.sdk.BoxFileVersion;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class FileDownloadTask extends Lambda implements Function0 {
    /**
     * 0 from the Box constructor, 1 from the holder constructor; these are the only two values
     * set.
     */
    public final int state;

    public final Object owner;

    public final Object subject;

    public final String key;

    public final Object handler;

    public final Object target;

    /**
     * Expected total size handed to the progress listener in state 0, the inputs array in state 1;
     * an Object[] fits because Java arrays are Serializable.
     */
    public final Serializable extra;

    public FileDownloadTask(BoxAPIConnection boxAPIConnection, Item item, String versionId, Callback0 callback0, FileOutputStream fileOutputStream, Long totalSize) {
        super(0);
        this.state = 0;
        this.owner = boxAPIConnection;
        this.subject = item;
        this.key = versionId;
        this.handler = callback0;
        this.target = fileOutputStream;
        this.extra = totalSize;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.state) {
                case 0:
                    BoxFile boxFile = new BoxFile((BoxAPIConnection) this.owner, ((Item) this.subject).getRemoteId());
                    Object[] objArr = {boxFile.getID(), this.key};
                    // The template is filled with the file id and then the version id, against the
                    // connection's base URL.
                    URL url = BoxFileVersion.CONTENT_URL_TEMPLATE.build(boxFile.getAPI().getBaseURL(), objArr);
                    BoxAPIResponse response = new BoxAPIRequest(boxFile.getAPI(), url, "GET").send();
                    Long result;
                    try {
                        // The listener is built from the callback, the same output stream the copy
                        // writes to, and the total size, which may be a null Long.
                        InputStream body = response.getBody(new DownloadProgressListener((Callback0) this.handler, (FileOutputStream) this.target, (Long) this.extra, 3));
                        long copied;
                        try {
                            Intrinsics.checkNotNull(body);
                            copied = pe.d_2.k(body, (FileOutputStream) this.target);
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } catch (Throwable th2) {
                                pj.b_2.h(body, th);
                                throw th2;
                            }
                        }
                        body.close();
                        result = copied;
                    } catch (Throwable th3) {
                        try {
                            throw th3;
                        } finally {
                            pj.b_2.h(response, th3);
                        }
                    }
                    // The response is closed after the body, on the success path only, and the
                    // long from the copy step is returned boxed.
                    response.close();
                    return result;
                default:
                    w0.a_2 holder = (w0.a_2) this.owner;
                    androidx.compose.runtime.saveable.Saver saver = (androidx.compose.runtime.saveable.Saver) this.subject;
                    SaveableStateRegistry registry = (SaveableStateRegistry) this.handler;
                    Object[] inputs = (Object[]) this.extra;
                    SaveableStateRegistry currentRegistry = holder.e;
                    boolean changed = false;
                    // The registry is compared by identity and the key with null-safe equals;
                    // either difference sets changed.
                    if (currentRegistry != registry) {
                        holder.e = registry;
                        changed = true;
                    }
                    String currentKey = holder.k;
                    String newKey = this.key;
                    if (!Intrinsics.areEqual(currentKey, newKey)) {
                        holder.k = newKey;
                        changed = true;
                    }
                    holder.d = saver;
                    holder.n = this.target;
                    holder.p = inputs;
                    // Example: same registry, key "a" replaced by "b": changed is true, so a
                    // non-null holder.q is unregistered, set to null and holder.c() is called; a
                    // null holder.q skips all three.
                    SaveableStateRegistry.Entry entry = holder.q;
                    // A registered entry is re-registered when the registry or the key changed.
                    if (entry != null && changed) {
                        entry.unregister();
                        holder.q = null;
                        holder.c();
                    }
                    return ao.a0_2.a;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public FileDownloadTask(w0.a_2 holder, androidx.compose.runtime.saveable.Saver saver, SaveableStateRegistry registry, String key, Object value, Object[] inputs) {
        super(0);
        this.state = 1;
        this.owner = holder;
        this.subject = saver;
        this.handler = registry;
        this.key = key;
        this.target = value;
        this.extra = inputs;
    }

    /**
     * Rethrows any throwable, checked ones included, through an unchecked generic cast; it never
     * returns, and the return type only lets callers write throw before the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
