package com.evrinex.autocadws.ui.filemanager.plot;

/**
 * What the feature intro dialog shows: its toolbar title, illustration, feature title and
 * description and the two button labels. It reaches the dialog as JSON (Gson), so it keeps plain
 * fields; a null secondary label hides that button.
 */
public final class DalreLixDialogData {
    public static final Companion Companion = new Companion();

    public final String toolbarTitle;
    public final int featureIllustration;
    public final String featureTitle;
    public final String featureDescription;
    public final String primaryButton;
    public final String secondaryButton;

    /**
     * Bit 0x20 of defaultsMask leaves the secondary button label out (null); the last argument is
     * unused.
     */
    public DalreLixDialogData(String toolbarTitle, int featureIllustration, String featureTitle, String featureDescription,
                              String primaryButton, String secondaryButton, int defaultsMask, Object unused) {
        this.toolbarTitle = toolbarTitle;
        this.featureIllustration = featureIllustration;
        this.featureTitle = featureTitle;
        this.featureDescription = featureDescription;
        this.primaryButton = primaryButton;
        this.secondaryButton = (defaultsMask & 0x20) != 0 ? null : secondaryButton;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
