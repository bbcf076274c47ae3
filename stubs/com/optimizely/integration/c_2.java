// Stand-in for the feature-flag SDK's class-loading task under a short name (the SDK isn't served):
// it would list the app's classes for the web editor, which is not rebuilt.
package com.optimizely.integration;

import android.os.AsyncTask;

public class c_2 extends AsyncTask<Void, Void, Void> {
    public boolean a;
    public boolean b;

    public c_2(com.optimizely.d_2 optimizely) {
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return null;
    }
}
