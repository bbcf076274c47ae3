// Stand-in for the feature-flag SDK's listener of the edit screen's preview button (the SDK isn't
// served): it runs once the editor's preview data is loaded, and no editor runs here.
package com.optimizely;

import android.view.View;

public class EditInfoActivity$1 implements Runnable {
    public EditInfoActivity$1(EditInfoActivity activity, View button) {
    }

    @Override
    public void run() {
    }
}
