/*
 * Forwards creation of an offline file for a file id and document type to native code and returns
 * its int result unchanged.
 */
package com.lanvavex.core.Offline;

public class ADOfflineFileCreator {

    private native int jniCreateOfflineFile(String fileId, int documentType);

    public int createWithFileName(String fileId, int documentType){
        return jniCreateOfflineFile(fileId, documentType);
    }
}
