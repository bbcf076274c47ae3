package app.dialogs;

import app.core.EventParam;

import app.bundle.BundleBuilder;

public final class LicenseErrorDialogFactory {

    /**
     * Stores the source code and tflex flag under the same keys that LicenseErrorDialog reads back
     * in onViewCreated.
     */
    public static LicenseErrorDialog newInstance(LicenseErrorType source, boolean isTflex) {
        LicenseErrorDialog licenseErrorDialog = new LicenseErrorDialog();
        Integer code = source.code;
        EventParam eventParam = new EventParam("BUNDLE_LICENSE_ERROR_SOURCE", code);
        Boolean isTflexValue = isTflex;
        licenseErrorDialog.setArguments(BundleBuilder.bundleOf(new EventParam[]{eventParam, new EventParam("BUNDLE_LICENSE_ERROR_IS_TFLEX", isTflexValue)}));
        return licenseErrorDialog;
    }
}
