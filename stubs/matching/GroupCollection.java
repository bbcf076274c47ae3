// Stand-in for kotlin.text's MatchGroupCollection under a given name: the groups of one match.
package matching;

public final class GroupCollection {
    public final Object result;

    public GroupCollection(Object result) {
        this.result = result;
    }
}
