package com.evrinex.autocadws.upload;

/** What is being uploaded, which the upload dialog names. */
public enum UploadType {
    IMAGE
}
