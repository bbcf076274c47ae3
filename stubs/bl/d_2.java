// Stand-in for Compose UI's DragAndDropEvent under a short name (its platform event is internal
// there): the platform DragEvent in e.
package bl;

import android.view.DragEvent;

public final class d_2 {
    public final DragEvent e;

    public d_2(DragEvent event) {
        this.e = event;
    }
}
