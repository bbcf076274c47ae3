package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinex.autocadws.R;
import com.google.android.material.button.MaterialButton;

/** View binding of layers_palette: the header, the list of layers and the add and done buttons. */
public final class LayersPaletteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LayersPaletteHeaderBinding header;
    @NonNull
    public final RecyclerView layersList;
    @NonNull
    public final MaterialButton addButton;
    @NonNull
    public final MaterialButton doneButton;

    public LayersPaletteBinding(@NonNull ConstraintLayout rootView, @NonNull LayersPaletteHeaderBinding header, @NonNull RecyclerView layersList, @NonNull MaterialButton addButton, @NonNull MaterialButton doneButton) {
        this.rootView = rootView;
        this.header = header;
        this.layersList = layersList;
        this.addButton = addButton;
        this.doneButton = doneButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayersPaletteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layers_palette, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayersPaletteBinding bind(@NonNull View rootView) {
        return new LayersPaletteBinding((ConstraintLayout) rootView, LayersPaletteHeaderBinding.bind(rootView.findViewById(R.id.header)),
                rootView.findViewById(R.id.layersList), rootView.findViewById(R.id.addButton), rootView.findViewById(R.id.doneButton));
    }
}
