/*
 * Holds the views of one grid item layout: a ConstraintLayout root, eight ImageView icons and four
 * TextView labels, all handed in already found through the single constructor. getRoot gives back
 * the root for attachment, whatever variant was stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemGridBinding implements ViewBinding {

    /**
     * Taken from the constructor's last argument; getRoot switches on it, but both branches return
     * rootLayout, so no value changes the result.
     */
    public final int variant;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView eighthIcon;
    @NonNull
    public final ImageView fifthIcon;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final TextView fourthLabel;
    @NonNull
    public final ImageView fourthIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final ImageView seventhIcon;
    @NonNull
    public final ImageView sixthIcon;
    @NonNull
    public final ImageView thirdIcon;

    @Override
    public View getRoot() {
        switch (variant) {
            case 0: return rootLayout;
            default: return rootLayout;
        }
    }

    /**
     * Parameters come in layout order, not field order: icons one to four, labels one and two,
     * then icon five, label three, icon six, label four, icons seven and eight, and last the
     * variant; swapping two same-typed arguments compiles but stores the wrong view in a field.
     */
    public ItemGridBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon, @NonNull ImageView fourthIcon, @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull ImageView fifthIcon, @NonNull TextView thirdLabel, @NonNull ImageView sixthIcon, @NonNull TextView fourthLabel, @NonNull ImageView seventhIcon, @NonNull ImageView eighthIcon, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.fifthIcon = fifthIcon;
        this.thirdLabel = thirdLabel;
        this.sixthIcon = sixthIcon;
        this.fourthLabel = fourthLabel;
        this.seventhIcon = seventhIcon;
        this.eighthIcon = eighthIcon;
    }
}
