// Stand-in for kotlin.text.MatchGroup under a given name: a matched group's text and range.
package strings;

import spans.IndexSpan;

public final class GroupMatch {
    public final String value;
    public final IndexSpan range;

    public GroupMatch(String value, IndexSpan range) {
        this.value = value;
        this.range = range;
    }
}
