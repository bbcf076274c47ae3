package app.cloud.ui

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

/** Sends each menu item the app bar's toolbar is tapped on to [listener]; the tap counts as handled. */
fun Toolbar.setListener(listener: (MenuItem) -> Unit) {
    setOnMenuItemClickListener { item ->
        listener(item)
        true
    }
}
