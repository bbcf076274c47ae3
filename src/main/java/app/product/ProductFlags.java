package app.product;

/**
 * Which product this build is. The same screens serve the Forma data-management flavour, which
 * words some messages differently; this build is not that flavour.
 */
public final class ProductFlags {
    public static final boolean isFormaDM = false;

    private ProductFlags() {
    }
}
