package com.evrinex.autocadws.view.fragments.popups;

import com.evrinex.autocadws.R;

/**
 * Makes the overlays by number: 1002 and 1005, the Pro plan's overlay that a go-pro prompt leads
 * to (from the drawing tools and from an external drawing).
 */
public final class FragmentFactory {

    private FragmentFactory() {
    }

    public static OverlayFragment create(int overlayId) {
        switch (overlayId) {
            case 1002:
            case 1005:
                final OverlayFragment fragment = new OverlayFragment();
                fragment.setArguments(OverlayFragment.texts(R.string.plansOverlayTitle, R.string.plansOverlayMessage, android.R.string.ok));
                return fragment;
            default:
                throw new IllegalArgumentException("No overlay " + overlayId);
        }
    }
}
