/*
 * Each constant keeps a report label set once, and getValue returns it through ValueProvider.
 */
package app.analytics.values;

import data.value.ValueProvider;

/**
 * The dialogs whose loading is reported.
 */
public enum DialogName implements ValueProvider {
    PRODUCT_LICENSE_NOT_FOUND("Product License Not Found"),
    FILE_ARCHIVED("File Archived"),
    UNABLE_OPEN("Unable To Open"),
    EXTENDED_PRICE_LOCK("Extended Price Lock"),
    CROSS_PLATFORM("Cross Platform");

    public final String value;

    /**
     * The label can differ from the constant's name: UNABLE_OPEN gives "Unable To Open".
     */
    DialogName(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
