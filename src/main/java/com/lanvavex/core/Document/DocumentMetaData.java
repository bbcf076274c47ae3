package com.lanvavex.core.Document;

/**
 * Groups a drawing's name and ids; each public field also has an accessor of the same name
 * returning it unchanged.
 */
public class DocumentMetaData {

    public int primaryId;
    public int versionId;
    public int compressedId;
    public String nitrousId;
    public String name;

    /**
     * The two strings come first and the three ints after; the ints follow the primary, version,
     * compressed order used by the loader constructor.
     */
    public DocumentMetaData (String name, String nitrousId, int primaryId, int versionId, int compressedId) {
        this.name = name;
        this.nitrousId = nitrousId;
        this.primaryId = primaryId;
        this.versionId = versionId;
        this.compressedId = compressedId;
    }

    public int primaryId() {
        return primaryId;
    }

    public int versionId() {
        return versionId;
    }

    public int compressedId() {
        return compressedId;
    }

    public String nitrousId() {
        return nitrousId;
    }

    public String name() {
        return name;
    }
}
