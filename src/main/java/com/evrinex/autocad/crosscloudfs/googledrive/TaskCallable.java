/*
 * Bundles four unrelated tasks behind one Callable, selected by kind and fed two untyped arguments
 * that each case casts to the types it needs. A kind paired with the wrong arguments fails with
 * ClassCastException. Case 2 and the default case take a lock before touching shared state.
 */
package com.evrinex.autocad.crosscloudfs.googledrive;

import androidx.lifecycle.j1_2;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import dl.o_2;

import ij.k_2;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/*
 * Runs the task selected by kind with the two stored arguments.
 * */
public final class TaskCallable implements Callable {

    /**
     * 0 fetches item info by id, 1 updates the metadata's rollouts state, 2 returns the stored key for a context
     * kind, any other value writes the settings file.
     */
    public final int kind;

    public final Object first;
    public final Object second;

    /**
     * The argument order here is the first argument, then the kind, then the second argument.
     */
    public TaskCallable(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                return GDriveProvider.fetchItemInfo((k_2) this.first, (String) this.second);
            case 1:
                // Delegates to the Crashlytics user metadata and returns its result unchanged.
                return ((UserMetadata) this.first).updateRolloutsState((List) this.second);
            case 2:

                au.d_2 holder = (au.d_2) this.first;
                com.launchdarkly.sdk.c_2 contextKind = (com.launchdarkly.sdk.c_2) this.second;
                j1_2 store = (j1_2) holder.e;

                // This map caches one key per context kind. Every read and write below holds its
                // lock, so concurrent calls through this code for the same kind all get the same
                // key.
                HashMap map = (HashMap) store.p;
                String stored_key;
                synchronized (map) {
                    stored_key = (String) ((HashMap) store.p).get(contextKind);
                    if (stored_key == null) {
                        // On a cache miss, the key named anonKey_ plus the kind's d value is
                        // looked up under LaunchDarkly. A non-null result is cached and returned
                        // without generating a new key.
                        stored_key = store.v("LaunchDarkly", "anonKey_" + contextKind.d);
                        if (stored_key != null) {
                            ((HashMap) store.p).put(contextKind, stored_key);
                        } else {
                            // No stored key for this context kind: generate one and persist it.
                            stored_key = UUID.randomUUID().toString();
                            ((HashMap) store.p).put(contextKind, stored_key);
                            ((sl.a_2) ((qh.e_2) store.k).e).a(2, contextKind, stored_key, "Did not find a generated key for context kind \"{}\". Generating a new one: {}");


                            new Thread(new androidx.fragment.app.PostedTask(store, contextKind, stored_key, 4)).run();
                        }
                    }
                }

                return stored_key;
            default:
                dl.d_2 writeRequest = (dl.d_2) this.first;
                dl.f_2 settingsPayload = (dl.f_2) this.second;
                o_2 file = writeRequest.b;
                synchronized (file) {
                    // Mode 0 opens the file as private and replaces any earlier contents, so each
                    // write leaves only this payload. Holding the lock on the file object keeps
                    // two writes through it from interleaving.
                    FileOutputStream fileOutputSteam = file.a.openFileOutput(file.b, 0);
                    try {
                        // The payload's a field is written as its toString text, encoded in UTF-8.
                        byte[] bytes = settingsPayload.a.toString().getBytes("UTF-8");
                        fileOutputSteam.write(bytes);
                    } finally {
                        fileOutputSteam.close();
                    }
                }
                // This kind returns null because the write produces no result.
                return null;
        }
    }
}
