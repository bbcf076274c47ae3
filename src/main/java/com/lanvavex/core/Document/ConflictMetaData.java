package com.lanvavex.core.Document;

/**
 * Pairs the local and server descriptions of one drawing, each with a name, drawing id and
 * modified time. The loader's conflict callback delivers it, and the accessors expose the "my"
 * fields under local names.
 */
public class ConflictMetaData {
    public int mMyDrawingId;
    public long mMyModified;
    public String mMyName;

    public int mServerDrawingId;
    public long mServerModified;
    public String mServerName;

    /**
     * Takes name, id, then modified time for each side, an order that differs from the order the
     * fields are declared in.
     */
    public ConflictMetaData(String myName, int myDrawingId, long myModified, String serverName, int serverDrawingId, long serverModified) {
        mMyName = myName;
        mMyDrawingId = myDrawingId;
        mMyModified = myModified;

        mServerName = serverName;
        mServerDrawingId = serverDrawingId;
        mServerModified = serverModified;
    }

    public int localDrawingId() {
        return mMyDrawingId;
    }

    public long localLastModified() {
        return mMyModified;
    }

    public String localName() {
        return mMyName;
    }

    public int serverDrawingId() {
        return mServerDrawingId;
    }

    public long serverLastModified() {
        return mServerModified;
    }

    public String serverName() {
        return mServerName;
    }
}
