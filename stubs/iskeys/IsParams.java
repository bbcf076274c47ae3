// Stand-in for a renamed Bouncy Castle parameter-set class: the named parameter set a key belongs to.
package iskeys;

public class IsParams {
    public final String name;

    public IsParams(String name) {
        this.name = name;
    }
}
