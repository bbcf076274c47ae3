/*
 * Keeps a FileManagerFragment as the host behind the HostCallback interface.
 */
package app.main;

import callbacks.HostCallback;

public final class HostHolder implements HostCallback {
    public final FileManagerFragment host;

    public HostHolder(FileManagerFragment fileManagerFragment) {
        this.host = fileManagerFragment;
    }
}
