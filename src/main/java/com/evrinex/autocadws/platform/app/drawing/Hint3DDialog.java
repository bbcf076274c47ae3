/*
 * Builds an alert dialog whose only content is the inflated three_d_splash layout, with no title
 * or buttons.
 */
package com.evrinex.autocadws.platform.app.drawing;

import android.app.AlertDialog;
import android.content.Context;

import com.evrinex.autocadws.R;

/**
 * Shows the 3D hint.
 */
public class Hint3DDialog extends AlertDialog {

    protected Hint3DDialog(final Context context) {
        super(context);
        // Inflated with a null parent, so root layout parameters from three_d_splash are ignored.
        this.setView(this.getLayoutInflater().inflate(R.layout.three_d_splash, null));
    }
}
