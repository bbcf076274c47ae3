/*
 * Holds typed references to the dialog's root, its pager, its tab strip and its OK button. It has
 * no bind method, so the views reach the constructor from elsewhere, and getRoot returns the
 * ConstraintLayout it was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * {@link ViewBinding} for the feature-introduction dialog: the pager of features, its tab dots and
 * the OK button. ixvarex.IxvaRexBindingFactory binds it.
 */
public final class IxvaRexDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The pager and tabLayout are stored as separate views; nothing in this class links them, so
     * any pairing of pages to tabs is set up by the code that uses them.
     */
    @NonNull
    public final ViewPager2 featureIntroviewPager;

    @NonNull
    public final Button okButton;

    @NonNull
    public final TabLayout tabLayout;

    public IxvaRexDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 featureIntroviewPager,
            @NonNull Button okButton, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.featureIntroviewPager = featureIntroviewPager;
        this.okButton = okButton;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
