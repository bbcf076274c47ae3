package dm.types;

/**
 * Where a file sent to the data-management service came from; value is the creation type sent
 * with the upload.
 */
public enum FileOrigin {
    Created("CREATED_IN_ACAD360"),
    Uploaded("UPLOADED_TO_ACAD360");

    private final String value;

    FileOrigin(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
