package app.cloud2;

/**
 * Dialog action with no data: the screen that receives it goes back one folder.
 */
public final class NavigateUpEvent extends DialogAction {
    public NavigateUpEvent() {
        super();
    }
}
