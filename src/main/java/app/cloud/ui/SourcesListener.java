package app.cloud.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A click callback of the sources list (open from device, add sources, Autodesk projects): the
 * row holders keep it as the Function0 they run when clicked.
 */
public interface SourcesListener extends Function0<Unit> {
}
