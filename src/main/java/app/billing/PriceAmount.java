package app.billing;

/**
 * A plan's price as the store formats it for display (for example "$9.99"), read from the
 * product's pricing phase.
 */
public final class PriceAmount {

    public final String price;

    public PriceAmount(String price) {
        this.price = price;
    }
}
