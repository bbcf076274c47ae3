/*
 * Shared one-argument function, INSTANCE, that maps a BoxFolder.Info to its name; an argument of
 * any other type fails the cast with ClassCastException.
 */
package app.box;

import com.box.sdk.BoxFolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class FolderNameGetter extends Lambda implements Function1 {
    public final static FolderNameGetter INSTANCE;

    static {
        FolderNameGetter folderNameGetter = new FolderNameGetter(1);
        INSTANCE = folderNameGetter;

    }

    @Override
    public final Object invoke(Object obj) {
        String name = ((BoxFolder.Info) obj).getName();
        // A null name makes this check throw instead of letting the function return null.
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        return name;
    }

    public FolderNameGetter(int arity) {
        super(arity);
    }
}
