/*
 * A callback with two hooks: an update carrying key paths, an index and results, and a completion
 * carrying an item and an adapter.
 */
package app.shapes;

import app.shared.TaggedAdapter;

import com.airbnb.lottie.model.KeyPath;

import java.util.ArrayList;

public interface Listener {
    void onUpdate(KeyPath keyPath, int index, ArrayList results, KeyPath partialKeyPath);

    void onComplete(Object item, TaggedAdapter adapter);
}
