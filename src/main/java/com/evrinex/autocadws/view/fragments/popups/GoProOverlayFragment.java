package com.evrinex.autocadws.view.fragments.popups;

/** The drawing tools' go-pro overlay: what the Pro plan adds, and a button to see the plans. */
public class GoProOverlayFragment extends OverlayFragment {
}
