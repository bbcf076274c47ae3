/*
 * Inflates the support page item and checks that its description, icon and name child views exist.
 * Each lookup throws a NullPointerException naming the resource ID it could not find. The three
 * views are wrapped in a TraceContributorItemBinding, and the analytics reporter is fetched from
 * the application's component graph. bind, or setup, which forwards to it, then fills in the icon
 * and two strings from resource IDs.
 */
package com.evrinex.autocadws.ui.filemanager.support

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.analytics.AnalyticsReporter
import app.ui.binding.TraceContributorItemBinding
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R

class SupportItemView(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs, 0) {

    /**
     * This is assigned at the end of init, so it is set before any caller can reach it.
     */
    lateinit var analyticsManager: AnalyticsReporter


    private val binding: TraceContributorItemBinding


    init {
        LayoutInflater.from(context).inflate(R.layout.support_page_item, this, false).also {
            addView(it)
            val layout = it as ConstraintLayout
            val description = ViewBindings.findChildViewById<TextView>(it, R.id.description)
                ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.description))
            val icon = ViewBindings.findChildViewById<ImageView>(it, R.id.icon)
                ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.icon))
            val name = ViewBindings.findChildViewById<TextView>(it, R.id.name)
                ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.name))
            // The binding is built by hand from the views checked above rather than through a
            // generated bind call.
            binding = TraceContributorItemBinding(layout, description, icon, name, 3)
        }

        // This throws a ClassCastException if the application object is not an AutocadApplication.
        val app = context.applicationContext as AutocadApplication
        // The !! throws unless a service component already exists when this view is created.
        analyticsManager = app.component.serviceHolder.serviceComponent!!.appComponent.analyticsManagerProvider.get()
    }

    /** The support screen's call: the same as [bind]. */
    fun setup(iconResId: Int, title: Int, description: Int) = bind(iconResId, title, description)

    /**
     * icon is a drawable resource, while title and descr are string resources; getString throws if
     * either ID does not resolve.
     */
    fun bind(icon: Int, title: Int, descr: Int) {
        with(binding) {
            (traceName as ImageView).setImageResource(icon)
            (traceToggle as TextView).text = context.resources.getString(title)
            (avatar as TextView).text = context.resources.getString(descr)
        }

    }
}
