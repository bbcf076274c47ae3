package app.listeners

import app.cad.command.SystemVariable2
import app.console.ConfigListener

/** Told which observed system variables changed, with their new values. */
interface SystemVariablesListener : ConfigListener {
    fun onSystemVariablesChanged(variables: ArrayList<SystemVariable2>)

    /** The session's system-variables queue hands each batch on as its items. */
    @Suppress("UNCHECKED_CAST")
    override fun onItemsUpdated(items: ArrayList<*>) = onSystemVariablesChanged(items as ArrayList<SystemVariable2>)
}
