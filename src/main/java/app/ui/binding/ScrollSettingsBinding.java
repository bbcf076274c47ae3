/*
 * Holds the views of a settings screen with two scroll sections, a list, a text input and an
 * action button. The caller finds all of them and passes them to the constructor. getRoot returns
 * the constraint-layout root, and every field is final, so the binding never changes after
 * construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinex.autocadws.utilities.UnDraggableTextInputEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class ScrollSettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final ScrollView firstScroll;

    @NonNull
    public final TextView firstTitle;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView secondTitle;

    @NonNull
    public final ScrollView secondScroll;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final UnDraggableTextInputEditText inputText;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Parameter order differs from the field order, and several parameters share a type: two
     * Buttons, two ScrollViews and two TextViews sit in separate places. Swapping any such pair
     * compiles and only misbehaves at run time. Each parameter is stored in the field of the same
     * name.
     */
    public ScrollSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout container, @NonNull RecyclerView list,
            @NonNull Button firstButton, @NonNull ScrollView firstScroll,
            @NonNull TextView firstTitle, @NonNull MaterialButton actionButton,
            @NonNull TextView secondTitle, @NonNull ScrollView secondScroll,
            @NonNull UnDraggableTextInputEditText inputText, @NonNull TextInputLayout inputLayout,
            @NonNull Button secondButton) {
        this.rootView = rootView;
        this.container = container;
        this.list = list;
        this.firstButton = firstButton;
        this.firstScroll = firstScroll;
        this.firstTitle = firstTitle;
        this.actionButton = actionButton;
        this.secondTitle = secondTitle;
        this.secondScroll = secondScroll;
        this.inputText = inputText;
        this.inputLayout = inputLayout;
        this.secondButton = secondButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
