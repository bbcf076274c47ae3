/*
 * Keeps one editor fragment reference in a final field set once at construction.
 */
package app.drawing;

public final class FragmentHolder {
    public final EditorFragment fragment;

    public FragmentHolder(EditorFragment editorFragment) {
        this.fragment = editorFragment;
    }
}
