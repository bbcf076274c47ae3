/*
 * A DialogAction event carrying a file name, which is checked non-null at construction so readers
 * need no null check.
 */
package app.cloud2;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class FileNameEvent extends DialogAction {

    @NotNull
    public final String fileName;

    public FileNameEvent(@NotNull String fileName) {
        super();
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        this.fileName = fileName;
    }
}
