package accessibility

import android.view.View

/** Closes the drawer given as child; false when it stays open. */
interface DrawerCloser {
    fun tryCloseDrawer(child: View): Boolean
}
