/*
 * A DialogAction event with no fields, told apart by its class.
 */
package app.cloud2;

public final class EmptyEventB extends DialogAction {

    public EmptyEventB() {
        super();
    }
}
