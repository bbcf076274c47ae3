/*
 * Creates CommonErrorDialogFragment instances and stores the title, description, button text,
 * result key and cancelable flag in the argument bundle, under the keys that fragment reads back
 * in onViewCreated.
 */
package app.cloud.ui;

import android.os.Bundle;

public final class CommonErrorDialogFactory {
    /**
     * Bit 8 of the mask turns cancelable off, and the result key is always null; i = 8 gives a
     * non-cancelable dialog and i = 0 a cancelable one. The getClass call throws on a null
     * factory.
     */
    public static CommonErrorDialogFragment newInstanceWithDefaults(CommonErrorDialogFactory commonErrorDialogFactory, String title, String description, String btnTitle, int i) {
        boolean z = true;
        if ((i & 8) != 0) {
            z = false;
        }
        commonErrorDialogFactory.getClass();
        return newInstance(title, description, btnTitle, null, z);
    }

    public static CommonErrorDialogFragment newInstance(String title, String description, String btnTitle, String resultKey, boolean isCancelable) {
        CommonErrorDialogFragment commonErrorDialogFragment = new CommonErrorDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString("error_title", title);
        bundle.putString("error_description", description);
        bundle.putString("error_button_text", btnTitle);
        bundle.putBoolean("error_cancelable", isCancelable);
        // A null result key is stored as null, so the fragment later reads null for it.
        bundle.putString("error_result_key", resultKey);
        commonErrorDialogFragment.setArguments(bundle);
        return commonErrorDialogFragment;
    }
}
