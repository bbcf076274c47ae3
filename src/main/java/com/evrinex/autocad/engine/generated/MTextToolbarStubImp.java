package com.evrinex.autocad.engine.generated;

import po.d_2;

/**
 * Fonts come back through the success or error callback, not as a return value.
 */
public interface MTextToolbarStubImp {
    public void getAvailableFonts(long handle, d_2 success, d_2 error);

    public void setFocusToCanvas(long handle);
}
