/*
 * Groups storage-service failures as checked exceptions, with one nested final class per
 * operation: pre-signed URL creation, upload, and reading, setting and deleting recent files. Each
 * subclass reaches the base through one of the marker overloads, and every no-argument constructor
 * leaves both message and cause null.
 */
package com.evrinex.autocad.services.storage;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public abstract class AcadStorageException extends Exception {

    private AcadStorageException(String message, Throwable cause) {
        super(message, cause);
    }

    public AcadStorageException(String message, Throwable cause, DefaultConstructorMarker marker) {
        this(message, cause);
    }

    // Set bits of i replace the matching arguments with their null defaults.
    public AcadStorageException(String message, Throwable cause, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : message, (i & 2) != 0 ? null : cause, null);
    }

    public static final class CreatePreSignedUrlException extends AcadStorageException {
        public CreatePreSignedUrlException() {
            super(null, null, null);
        }

        /**
         * Lets callers supply both a message and a cause; the marker value is passed along and not
         * read.
         */
        public CreatePreSignedUrlException(String message, Throwable cause, DefaultConstructorMarker marker) {
            super(message, cause, marker);
        }
    }

    public static final class UploadFileException extends AcadStorageException {
        public UploadFileException() {
            super(null, null, null);
        }

        public UploadFileException(String message, Throwable cause, DefaultConstructorMarker marker) {
            super(message, cause, marker);
        }
    }

    public static final class GetRecentFilesException extends AcadStorageException {
        public GetRecentFilesException() {
            this(3, null);
        }

        /**
         * Only bit 2 of i is checked: when it is set, the given exception is dropped. The message
         * is always null, so i = 0 keeps the exception as the cause.
         */
        public GetRecentFilesException(int i, Exception exception) {
            super(null, (i & 2) != 0 ? null : exception, null);
        }
    }

    public static final class SetRecentFilesException extends AcadStorageException {
        public SetRecentFilesException() {
            this(null, 3);
        }

        /**
         * Bit 1 of i drops the message and the cause is always null, so SetRecentFilesException()
         * with mask 3 carries neither.
         */
        public SetRecentFilesException(String message, int i) {
            super((i & 1) != 0 ? null : message, null, null);
        }

        public SetRecentFilesException(String message, Throwable cause, DefaultConstructorMarker marker) {
            super(message, cause, marker);
        }
    }

    public static final class DeleteRecentFileException extends AcadStorageException {
        public DeleteRecentFileException() {
            super(null, null, null);
        }

        public DeleteRecentFileException(String message, Throwable cause, DefaultConstructorMarker marker) {
            super(message, cause, marker);
        }
    }
}
