package app.listeners

import app.cad.command.SystemVariable2

/** Told which observed system variables changed, with their new values. */
interface SystemVariablesListener {
    fun onSystemVariablesChanged(variables: ArrayList<SystemVariable2>)
}
