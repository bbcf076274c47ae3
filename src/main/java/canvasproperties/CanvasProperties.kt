package canvasproperties

import app.cad.command.SysVarKey
import app.session4.LayoutUtils
import java.util.ArrayList

/** Whether the drawing's changed system variables hold [key]. */
fun ArrayList<*>.containsKey(key: SysVarKey): Boolean = LayoutUtils.containsSysVar(this, key)

/** The value of [key] among the drawing's changed system variables. */
fun ArrayList<*>.getStringValue(key: SysVarKey): String = LayoutUtils.getSysVarValue(this, key)
