/*
 * A DialogAction event with no fields, told apart by its class.
 */
package app.cloud2;

public final class EmptyEventC extends DialogAction {

    public EmptyEventC() {
        super();
    }
}
