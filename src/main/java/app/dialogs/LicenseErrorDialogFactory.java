/*
 * Creates a LicenseErrorDialog and stores the source's Integer code and the tflex flag in its
 * arguments, under the same keys that onViewCreated reads back.
 */
package app.dialogs;

import kotlin.Pair;

import androidx.core.os.BundleKt;

public final class LicenseErrorDialogFactory {

    public static LicenseErrorDialog newInstance(LicenseErrorType source, boolean isTflex) {
        LicenseErrorDialog licenseErrorDialog = new LicenseErrorDialog();
        Integer code = source.code;
        Pair eventParam = new Pair("BUNDLE_LICENSE_ERROR_SOURCE", code);
        Boolean isTflexValue = isTflex;
        licenseErrorDialog.setArguments(BundleKt.bundleOf(new Pair[]{eventParam, new Pair("BUNDLE_LICENSE_ERROR_IS_TFLEX", isTflexValue)}));
        return licenseErrorDialog;
    }
}
