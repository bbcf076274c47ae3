package app.dalrelix;

/**
 * Receives the choices of the drawing options flyout and dialog. The editor's info bar handler is
 * the one implementation; the views only hold it.
 */
public interface DrawingOptionsListener {
    /** Option 0 is the flyout's plot button, 1 its share entry. */
    void onOptionSelected(int option);
}
