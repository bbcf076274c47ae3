/*
 * Hosts the settings screen. It inflates the layout, sends clicks on the back icon to the normal
 * back handling and sets the toolbar title from a string resource.
 */
package com.evrinex.autocadws.rebuild.ui.filemanager.settings

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.evrinex.autocadws.R
import com.google.android.material.appbar.AppBarLayout

import androidx.appcompat.app.AppCompatActivity as n

class SettingsActivity : n() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_activity)
        findViewById<ImageView>(R.id.back).setOnClickListener {
            onBackPressed()
        }
        val appBar = findViewById<AppBarLayout>(R.id.appBar)
        // The app bar lifts only when the view with id recycler_view scrolls, so a layout that
        // renames or drops that view loses the lift effect.
        appBar.liftOnScrollTargetViewId = R.id.recycler_view

        val title = findViewById<TextView>(R.id.title)
        title.text = getString(R.string.settings_screen_main_title)
    }
}
