/*
 * Holds the local and server sides of a drawing conflict (name, drawing id and last-modified
 * value), set once by the constructor and read through accessors; ADDocumentLoader passes one to
 * the listener's onConflictDetected on the UI thread.
 */
package com.evrinex.autocad360.cadviewer.sdk.Document;

public class ConflictMetaData {
    /**
     * Arguments starting with myServer fill the server fields; the rest fill the local ones.
     */
    public ConflictMetaData(String myName, int myDrawingId, long myModified,
                     String myServerName, int myServerDrawingId, long myServerModified) {
        this.mMyName = myName;
        this.mMyDrawingId = myDrawingId;
        this.mMyModified = myModified;

        this.mServerName = myServerName;
        this.mServerDrawingId = myServerDrawingId;
        this.mServerModified = myServerModified;
    }
    
    public int localDrawingId() {
    	return this.mMyDrawingId;
    }
    
    public long localLastModified() {
    	return this.mMyModified;
    }
    
    public int serverDrawingId() {
    	return this.mServerDrawingId;
    }
    public long serverLastModified() {
    	return this.mServerModified;
    }
    
    public String serverName() {
    	return this.mServerName;
    }
    
    public String localName() {
    	return this.mMyName;
    }
    
    /**
     * No code here reassigns these fields after construction, so each instance keeps the values it
     * was built with.
     */
    private String mMyName;
    private int mMyDrawingId;
    private long mMyModified;

    private String mServerName;
    private int mServerDrawingId;
    private long mServerModified;

}
