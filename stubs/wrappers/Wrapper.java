// Stand-in for SQLDelight's AfterVersion under a renamed name: a step run on the driver once the
// database has been migrated past afterVersion.
package wrappers;

import kotlin.jvm.functions.Function1;

public final class Wrapper {
    public final long afterVersion;
    public final Function1 block;

    public Wrapper(long afterVersion, Function1 block) {
        this.afterVersion = afterVersion;
        this.block = block;
    }
}
