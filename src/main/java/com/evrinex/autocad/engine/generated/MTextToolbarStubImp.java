package com.evrinex.autocad.engine.generated;

import kotlin.jvm.functions.Function1;

/**
 * Fonts come back through the success or error callback, not as a return value.
 */
public interface MTextToolbarStubImp {
    public void getAvailableFonts(long handle, Function1 success, Function1 error);

    public void setFocusToCanvas(long handle);
}
