/*
 * Abstract base that holds one name string, fixed at construction.
 */
package app.cloud2;

public abstract class NamedAction {
    public final String name;

    public NamedAction(String str) {
        this.name = str;
    }
}
