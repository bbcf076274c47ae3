/*
 * Defers a root-folder fetch (kind 0) or an about fetch (any other kind) on the given drive as a
 * Callable. It returns the result and passes any IOException on to the caller of call.
 */
package com.evrinex.autocad.crosscloudfs.googledrive;

import ij.k_2;

import java.io.IOException;
import java.util.concurrent.Callable;

/*
 * Runs the provider request selected by kind.
 * */
public final class ProviderCallable implements Callable {

    public final int kind;

    public final k_2 drive;

    public ProviderCallable(k_2 drive, int i) {
        this.kind = i;
        this.drive = drive;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                return GDriveProvider.fetchRoot(this.drive);
            default:
                return GDriveProvider.fetchAbout(this.drive);
        }
    }
}
