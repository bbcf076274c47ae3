/*
 * Suspend block that creates one empty file under a CloudFileManager's cacheFolder and returns it,
 * or returns null when creation throws. The constructor's argument order sets the phase, and
 * create calls the matching constructor again so the copy keeps both the phase and the arguments.
 * invoke builds that copy and runs invokeSuspend at once; the body has no suspension point, so it
 * returns the File or null directly.
 */
package app.cloud2;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;

public final class CreateFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // 0: new timestamped file with the given extension in the cache folder; 1: mirror the given path under the cache folder
    public final int phase;
    public final String name;
    public final CloudFileManager provider;

    /**
     * The path-first argument order selects phase 1, so name holds a file path here.
     */
    public CreateFileCoroutine(String str, CloudFileManager cloudFileManager, Continuation continuation) {
        super(2, continuation);
        this.phase = 1;
        this.name = str;
        this.provider = cloudFileManager;
    }

    /**
     * The manager-first argument order selects phase 0, so name holds a file extension.
     */
    public CreateFileCoroutine(CloudFileManager cloudFileManager, String str, Continuation continuation) {
        super(2, continuation);
        this.phase = 0;
        this.provider = cloudFileManager;
        this.name = str;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.phase) {
            case 0:
                return new CreateFileCoroutine(this.provider, this.name, continuation);
            default:
                return new CreateFileCoroutine(this.name, this.provider, continuation);
        }
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.phase) {
            case 0:
                return ((CreateFileCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CreateFileCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    public final Object invokeSuspend(Object obj) {
        switch (this.phase) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                tg.a_2.E(obj);
                CloudFileManager cloudFileManager = this.provider;
                String str = this.name;
                File file = null;
                // The file name is the current time in milliseconds, a dot and the extension:
                // extension dwg at time 1000 gives the name 1000.dwg, passed with cacheFolder to
                // mo.j.O.
                File resolve = mo.j.O(cloudFileManager.cacheFolder, System.currentTimeMillis() + "." + str);
                try {
                    // createNewFile returns false rather than throwing when the file already
                    // exists, so an existing file is still returned; only an exception leaves the
                    // result null.
                    resolve.createNewFile();
                    file = resolve;
                } catch (Exception e) {
                    av.c_2.a.c(e);
                }
                return file;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                tg.a_2.E(obj);
                CloudFileManager cloudFileManager2 = this.provider;
                String str2 = this.name;
                String separator = File.separator;
                Intrinsics.checkNotNullExpressionValue(separator, "separator");
                // Takes the last path segment: a/b/c.dwg gives c.dwg, and a path with no separator
                // is kept whole.
                String fileName = StringsKt.substringAfterLast(str2, separator, str2);
                File file2 = new File(str2);
                File file3 = null;
                try {
                    String absolutePath = file2.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                    File file4 = null;
                    try {
                        separator = File.separator;
                        Intrinsics.checkNotNullExpressionValue(separator, "separator");
                        // Mirrors the absolute parent directory under the cache folder:
                        // /data/x/c.dwg maps to cacheFolder/data/x.
                        File file5 = new File(cloudFileManager2.cacheFolder, StringsKt.substringBeforeLast(absolutePath, separator, absolutePath));
                        // The mkdirs result is ignored; if the folder still does not exist,
                        // createNewFile below throws and the outer catch returns null.
                        if (!file5.exists()) {
                            file5.mkdirs();
                        }
                        file4 = file5;
                    } catch (Exception e2) {
                        av.c_2.a.d(e2, "Error creating parent files for path: " + absolutePath);
                    }
                    // file4 is null only when building the parent folder threw, and in that case
                    // no file is created and null is returned.
                    if (file4 != null) {
                        File file6 = new File(file4, fileName);
                        file6.createNewFile();
                        file3 = file6;
                    }
                } catch (Exception e3) {
                    av.c_2.a.c(e3);
                }
                return file3;
        }
    }
}
