package app.listeners

import app.cad.command.Layout2

/** Told the drawing's layouts whenever they change (added, renamed, made current). */
interface LayoutsListener {
    fun onLayoutsChanged(layouts: ArrayList<Layout2>)
}
