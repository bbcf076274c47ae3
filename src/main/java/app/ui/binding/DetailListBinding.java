/*
 * Holds a constraint-layout root with five row layouts, the titles of the first four rows and the
 * value of the fourth, all passed in by the caller; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DetailListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rowFive;

    @NonNull
    public final LinearLayout rowFour;

    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final LinearLayout rowThree;

    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleFour;

    @NonNull
    public final TextView titleOne;

    @NonNull
    public final TextView titleThree;

    @NonNull
    public final TextView titleTwo;

    @NonNull
    public final TextView valueFour;

    /**
     * Arguments come in row order, each row followed by its title, with the fourth row also
     * followed by its value and the fifth row last. Most parameters share a type, so swapping two
     * of them still compiles and only shows up on screen.
     */
    public DetailListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout rowOne,
            @NonNull TextView titleOne, @NonNull LinearLayout rowTwo, @NonNull TextView titleTwo,
            @NonNull LinearLayout rowThree, @NonNull TextView titleThree,
            @NonNull LinearLayout rowFour, @NonNull TextView titleFour,
            @NonNull TextView valueFour, @NonNull LinearLayout rowFive) {
        this.root = rootView;
        this.rowOne = rowOne;
        this.titleOne = titleOne;
        this.rowTwo = rowTwo;
        this.titleTwo = titleTwo;
        this.rowThree = rowThree;
        this.titleThree = titleThree;
        this.rowFour = rowFour;
        this.titleFour = titleFour;
        this.valueFour = valueFour;
        this.rowFive = rowFive;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
