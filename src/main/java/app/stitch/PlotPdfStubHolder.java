/*
 * Exposes the engine's PlotToPDFStub singleton through a static field.
 */
package app.stitch;

import com.evrinex.autocad.engine.generated.PlotToPDFStub;

public abstract class PlotPdfStubHolder
{
    public static final PlotToPDFStub INSTANCE;

    static {
        INSTANCE = PlotToPDFStub.INSTANCE;
    }
}
