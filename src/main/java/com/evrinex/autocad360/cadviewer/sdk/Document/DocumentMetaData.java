package com.evrinex.autocad360.cadviewer.sdk.Document;

/**
 * 	Represents the document metadata.
 *
 */
public class DocumentMetaData {
	/** Constructor of DocumentMetaData<br>
	 * 
	 *  @param  name - The document name.
	 *  @param  nitrousId - The document nitrous ID.
	 *  @param  primaryId - The document drawing ID.
	 *  @param  versionId - The drawing version ID.
	 */
    public DocumentMetaData(String name, String nitrousId, int primaryId, int versionId) {
        // Fields are set only here and there are no setters, so an instance never changes after
        // construction.
        this.mName = name;
        this.mNitrousId = nitrousId;
        this.mPrimaryId = primaryId;
        this.mVersionId = versionId;
    }

    public String name() {
    	return this.mName;
    }
    
    public String nitrousId() {
    	return this.mNitrousId;
    }
    
    public int primaryId() {
    	return this.mPrimaryId;
    }
    
    public int versionId() {
    	return this.mVersionId;
    }

    
    private String mName;
    private String mNitrousId;
    private int mPrimaryId;
    private int mVersionId;

}
