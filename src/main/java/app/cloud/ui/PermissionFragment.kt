package app.cloud.ui

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

/**
 * A screen laid out inside a side drawer: its root view is the drawer, which its menu button
 * opens.
 */
class PermissionFragment : Fragment() {
    /** The fragment's views, read from its root. */
    val layoutBinding: PermissionFragmentBinding
        get() = PermissionFragmentBinding(requireView() as DrawerLayout)
}

/** Views of [PermissionFragment]: the drawer that is its root. */
class PermissionFragmentBinding(@JvmField val drawer: DrawerLayout)
