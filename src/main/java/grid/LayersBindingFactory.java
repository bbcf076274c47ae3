package grid;

import androidx.recyclerview.widget.GridLayoutManager;

/** Span lookup of a grid with the given number of columns; subclasses give each item's span. */
public abstract class LayersBindingFactory extends GridLayoutManager.SpanSizeLookup {
    public final int spanCount;

    public LayersBindingFactory(int spanCount) {
        this.spanCount = spanCount;
    }
}
