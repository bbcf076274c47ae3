// Play-services GoogleAuthUtil's shared logger under a short name (c), the same tagged logger as
// command.TaggedLogger.
package gg;

import command.TaggedLogger;

public final class a_2 {
    public static final TaggedLogger c = new TaggedLogger("Auth", "GoogleAuthUtil");

    private a_2() {
    }
}
