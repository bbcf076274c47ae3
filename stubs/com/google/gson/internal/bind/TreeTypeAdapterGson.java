// Access to the package-private Gson of the real com.google.gson.internal.bind.TreeTypeAdapter
// (the app's merged lambdas read it), handing on to the real Gson.
package com.google.gson.internal.bind;

import com.google.gson.Gson;

public final class TreeTypeAdapterGson {
    private TreeTypeAdapterGson() {
    }

    /** The Gson the adapter was made by. */
    public static Gson of(TreeTypeAdapter<?> adapter) {
        return adapter.gson;
    }
}
