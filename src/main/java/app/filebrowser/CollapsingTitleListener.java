/*
 * Slides an info screen's title sideways as its AppBarLayout collapses, and switches it between
 * one and two lines at the two ends of the scroll. Mode 0 casts target to ItemInfoFragment and any
 * other value to SourceInfoFragment. Both branches run the same steps on getBinding().title.
 * collapsedX and expandedX are the left positions for the fully collapsed and fully expanded
 * states.
 */
package app.filebrowser;

import android.widget.TextView;

import app.cloud.ui.SourceInfoFragment;

import com.google.android.material.appbar.AppBarLayout;

public final class CollapsingTitleListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Chooses the fragment type; a value that disagrees with target's class makes the cast fail on
     * the first offset change.
     */
    public final int mode;
    public final float collapsedX;
    public final float expandedX;
    public final androidx.fragment.app.Fragment target;

    public CollapsingTitleListener(androidx.fragment.app.Fragment target, float collapsedX, float expandedX, int mode) {
        this.mode = mode;
        this.target = target;
        this.collapsedX = collapsedX;
        this.expandedX = expandedX;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int mode = this.mode;
        float expandedX = this.expandedX;
        float collapsedX = this.collapsedX;
        androidx.fragment.app.Fragment target = this.target;
        switch (mode) {
            case 0:
                ItemInfoFragment itemInfoFragment = (ItemInfoFragment) target;
                ItemInfoFragment.Companion companion = ItemInfoFragment.Companion;
                // The fully collapsed case is tested first. With a total scroll range of 0, an
                // offset of 0 matches here, so the title takes the one-line collapsed layout
                // rather than the expanded one.
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    TextView textView = itemInfoFragment.getBinding().title;
                    if (textView.getMaxLines() != 1) {
                        textView.setMaxLines(1);
                    }
                    textView.setLeft((int) collapsedX);
                    textView.setText(textView.getText());
                } else if (verticalOffset == 0) {
                    TextView textView2 = itemInfoFragment.getBinding().title;
                    if (textView2.getMaxLines() != 2) {
                        textView2.setMaxLines(2);
                    }
                    textView2.setLeft((int) expandedX);
                    textView2.setText(textView2.getText());
                } else {
                    // Between the two ends the left edge moves linearly. Example: expandedX 100,
                    // collapsedX 40, range 200 and offset -50 give a fraction of 0.25. The left
                    // edge is then 0.75*100 + 0.25*40 = 85, and the int cast drops any part of a
                    // pixel. Max lines stay as they were.
                    float fraction = ((float) Math.abs(verticalOffset)) / ((float) appBarLayout.getTotalScrollRange());
                    itemInfoFragment.getBinding().title.setLeft((int) ((((float) 1) - fraction) * expandedX + collapsedX * fraction));
                }
                return;
            default:
                SourceInfoFragment sourceInfoFragment = (SourceInfoFragment) target;
                SourceInfoFragment.Companion companion2 = SourceInfoFragment.Companion;
                // Same collapsed, expanded and in-between handling as mode 0, applied to the
                // SourceInfoFragment title.
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    TextView textView3 = sourceInfoFragment.getBinding().title;
                    if (textView3.getMaxLines() != 1) {
                        textView3.setMaxLines(1);
                    }
                    textView3.setLeft((int) collapsedX);
                    textView3.setText(textView3.getText());
                } else if (verticalOffset == 0) {
                    TextView textView4 = sourceInfoFragment.getBinding().title;
                    if (textView4.getMaxLines() != 2) {
                        textView4.setMaxLines(2);
                    }
                    textView4.setLeft((int) expandedX);
                    textView4.setText(textView4.getText());
                } else {
                    float fraction2 = ((float) Math.abs(verticalOffset)) / ((float) appBarLayout.getTotalScrollRange());
                    sourceInfoFragment.getBinding().title.setLeft((int) ((((float) 1) - fraction2) * expandedX + collapsedX * fraction2));
                }
                return;
        }
    }
}
