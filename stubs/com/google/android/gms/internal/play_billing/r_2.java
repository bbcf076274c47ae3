// Stand-in for Play Billing's internal immutable-list helper under its short name: r(list) copies
// the list into an unmodifiable one (as the library's ImmutableList.copyOf does).
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class r_2 {
    private r_2() {
    }

    public static List r(Collection items) {
        return Collections.unmodifiableList(new ArrayList(items));
    }
}
