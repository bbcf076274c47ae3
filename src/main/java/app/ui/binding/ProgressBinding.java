package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.clicks.HeadupDisplayView;

/**
 * Holds one of three progress layouts behind four generic view fields. Each constructor sets type
 * to a fixed value and decides which child goes in which field, so what firstView through
 * fourthView mean depends on type. getRoot uses type to return the root with its matching class.
 */
public final class ProgressBinding implements ViewBinding {
    // Tells which constructor built this binding; getRoot() casts the root by it.
    public final int type;

    @NonNull
    public final View firstView;

    @NonNull
    public final View fourthView;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View secondView;

    @NonNull
    public final View thirdView;

    /**
     * Type 0: firstView is the info title, secondView the back button, thirdView the message and
     * fourthView the progress bar.
     */
    public ProgressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView infoTitle,
            @NonNull View infoMessage, @NonNull ProgressBar progress, @NonNull TextView backButton) {
        this.type = 0;
        this.root = rootView;
        this.firstView = infoTitle;
        this.thirdView = infoMessage;
        this.fourthView = progress;
        this.secondView = backButton;
    }

    /**
     * Type 2: firstView is the progress root, secondView the space, thirdView the flow and
     * fourthView the back button; the loading icon argument is not kept.
     */
    public ProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout progressRoot,
            @NonNull Button loadingIcon, @NonNull Space space, @NonNull Flow flow,
            @NonNull Button backButton) {
        this.type = 2;
        this.root = rootView;
        this.firstView = progressRoot;
        this.secondView = space;
        this.thirdView = flow;
        this.fourthView = backButton;
    }

    /**
     * Type 1: the HeadupDisplayView root is assigned to a ConstraintLayout field, which compiles
     * only because it is a subclass of ConstraintLayout.
     */
    public ProgressBinding(@NonNull HeadupDisplayView rootView, @NonNull TextView progressText,
            @NonNull TextView progressTip, @NonNull ImageView accessoryView,
            @NonNull TextView expandedContent) {
        this.type = 1;
        this.root = rootView;
        this.firstView = progressText;
        this.secondView = progressTip;
        this.thirdView = accessoryView;
        this.fourthView = expandedContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (type) {
            case 0:
                return root;
            case 1:
                // Only the type 1 constructor sets this value, and it stores a HeadupDisplayView
                // root, so this cast holds.
                return (HeadupDisplayView) root;
            default:
                return root;
        }
    }
}
