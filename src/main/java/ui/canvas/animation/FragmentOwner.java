package ui.canvas.animation;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.drawing.DrawingViewModel;
import com.evrinex.autocadws.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

/**
 * A canvas palette with a search box over a list (blocks, layers). The subclass filters its items
 * for a query and pushes them to its list; this base wires the search box: typing, the IME search
 * action and a touch on the box all apply the query.
 */
public abstract class FragmentOwner extends Fragment {
    /** The palette's search box, found in onViewCreated; null where the layout has none. */
    public TextInputEditText searchField;

    /** The view whose focus is cleared once the keyboard hides, and the handler that posts it. */
    public View focusView;
    public Handler handler;

    private View searchButton;

    /** The items matching query, already handed to the palette's list. */
    public abstract List filter(String query);

    /** The palette's list. */
    public abstract RecyclerView getRecyclerView();

    /** The drawing screen's view model, shared with the palette's parent. */
    public final DrawingViewModel getDrawingViewModel() {
        return new ViewModelProvider(requireParentFragment()).get(DrawingViewModel.class);
    }

    /** The drawing screen's view model under the name the layers palette reads it by. */
    public final DrawingViewModel getSharedViewModel() {
        return getDrawingViewModel();
    }

    /** The button beside the search box; the box itself when the layout has no button. */
    public final View getSearchButton() {
        return searchButton != null ? searchButton : searchField;
    }

    /** Filters the list for query and shows it from the top. */
    public final void applyQuery(String query) {
        filter(query);
        getRecyclerView().scrollToPosition(0);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchButton = view.findViewById(R.id.searchButton);
        searchField = view.findViewById(R.id.searchField);
        TextInputEditText field = searchField;
        if (field != null) {
            focusView = field;
            field.addTextChangedListener(new SearchTextWatcher(0, this));
            field.setOnEditorActionListener(new EditorActionListener(this, field, 0));
            field.setOnTouchListener(new FieldTouchListener(field, this));
        }
    }
}
