/*
 * A DialogAction event with no fields, told apart by its class.
 */
package app.cloud2;

public final class EmptyEventF extends DialogAction {

    public EmptyEventF() {
        super();
    }
}
