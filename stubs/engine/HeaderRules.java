// Stand-in for Ktor's engine header rules under a given name: the headers that must be sent once
// per value instead of joined into one line.
package engine;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HeaderRules {
    public static final Set<String> perValueHeaders = Collections.unmodifiableSet(new HashSet<>(java.util.Arrays.asList("Set-Cookie")));

    private HeaderRules() {
    }
}
