// Stand-in for kotlin.text's MatcherMatchResult under a given name: the matcher a match came from.
package regex;

import java.util.regex.Matcher;

public final class MatchHolder {
    public final Matcher matcher;

    public MatchHolder(Matcher matcher) {
        this.matcher = matcher;
    }
}
