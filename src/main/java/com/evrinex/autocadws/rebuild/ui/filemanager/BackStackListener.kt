/*
 * Keeps the navigation drawer usable only at the top level. On every back stack change, an empty
 * stack counts as top level. The flag is written to the root view model, both as a field and under
 * IS_TOP_LEVEL in its state, and the start drawer is unlocked or locked closed to match.
 */
package com.evrinex.autocadws.rebuild.ui.filemanager

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import kotlinx.android.synthetic.main.file_manager_activity2.*

class BackStackListener(private val fragmentManager: FragmentManager, private val activity: FabricFileManagerActivity) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        fragmentManager.run {
            // This listener is only concerned about the top level navigation.
            val isTopLevel = backStackEntryCount == 0
            activity.rootViewModel.let {
                it.isTopLevel = isTopLevel
                it.state["IS_TOP_LEVEL"] = isTopLevel
            }
            activity.drawerLayout.setDrawerLockMode(if (isTopLevel) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.START)
        }
    }
}
