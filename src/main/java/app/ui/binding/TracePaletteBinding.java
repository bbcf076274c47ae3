/*
 * Collects the trace palette's views, plus the header's own nested MultiVariantBinding, into
 * public final fields set by one constructor. The constructor takes the views under their layout
 * names and stores several under different field names, so code reading a field must go by the
 * mapping the constructor sets, not by the field's name.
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

import com.google.android.material.button.MaterialButton;

/**
 * Holds the trace palette's views: the trace list, its empty state and the new trace, import and
 * learn more actions. The empty state's buttons repeat the new trace and import actions.
 */
public final class TracePaletteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout actionsContainer;

    /** emptyImportMarkup */
    @NonNull
    public final Button deleteButton;

    /** emptyNewTrace */
    @NonNull
    public final Button closeButton;

    /** emptyStateContainer */
    @NonNull
    public final ScrollView emptyView;

    /** importMarkup */
    @NonNull
    public final MaterialButton importButton;

    /** newTrace */
    @NonNull
    public final MaterialButton addButton;

    /**
     * Holds a whole binding rather than a view, so the header's views are reached through it.
     */
    @NonNull
    public final MultiVariantBinding header;

    /** traceLearnMore */
    @NonNull
    public final TextView infoButton;

    /** tracesList */
    @NonNull
    public final RecyclerView itemList;

    /**
     * Parameter and field names differ for seven of the ten arguments; for example the
     * emptyImportMarkup button lands in deleteButton and emptyNewTrace in closeButton, while
     * rootView, actionsContainer and header keep their names.
     */
    public TracePaletteBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout actionsContainer,
            @NonNull Button emptyImportMarkup, @NonNull Button emptyNewTrace, @NonNull ScrollView emptyStateContainer,
            @NonNull MaterialButton importMarkup, @NonNull MaterialButton newTrace, @NonNull MultiVariantBinding header,
            @NonNull TextView traceLearnMore, @NonNull RecyclerView tracesList) {
        this.rootView = rootView;
        this.actionsContainer = actionsContainer;
        this.deleteButton = emptyImportMarkup;
        this.closeButton = emptyNewTrace;
        this.emptyView = emptyStateContainer;
        this.importButton = importMarkup;
        this.addButton = newTrace;
        this.header = header;
        this.infoButton = traceLearnMore;
        this.itemList = tracesList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
