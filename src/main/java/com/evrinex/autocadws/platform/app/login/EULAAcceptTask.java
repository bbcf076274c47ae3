/*
 * Runs off the UI thread after the license is accepted: it records the terms approval, cleans up
 * the file system, then notifies the owning EULAActivity.
 */
package com.evrinex.autocadws.platform.app.login;

import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;

public class EULAAcceptTask implements Runnable {

    private EULAActivity _parent;

    public EULAAcceptTask(EULAActivity parent) {
        _parent = parent;
    }

    public void run() {
        NAndroidAppManager.getInstance().approveTOS();
        NAndroidAppManager.getInstance().cleanupFilesystem();
        _parent.cleanupFinished();
    }

}
