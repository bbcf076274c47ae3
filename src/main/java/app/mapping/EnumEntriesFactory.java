package app.mapping;

import app.cad.command.LineType;
import ao.j;
import com.evrinex.autocad.engine.generated.Linetype;
import com.evrinex.autocad.engine.generated.LinetypeDash;

import java.util.ArrayList;

/**
 * Turns the engine's linetypes into the app's, for the linetype lists.
 */
public final class EnumEntriesFactory {
    private EnumEntriesFactory() {
    }

    /** The app's linetype for an engine linetype; isCurrent marks the drawing's current one. */
    public static LineType create(Linetype linetype, boolean isCurrent) {
        ArrayList dashes = new ArrayList();
        for (LinetypeDash dash : linetype.getDashes()) {
            dashes.add(new app.cad.command.LinetypeDash(dash.getDashLength(), dash.getShapeIsUcsOriented(),
                    dash.getShapeIsUpright(), dash.getShapeNumber(),
                    new j(dash.getShapeOffset().getX(), dash.getShapeOffset().getY()), dash.getShapeRotationAt(),
                    dash.getShapeScale(), dash.getShapeStyle(), dash.getText()));
        }
        return new LineType(linetype.getId(), linetype.getName(), isCurrent, linetype.getComments(), dashes,
                linetype.isScaledToFit(), linetype.getPatternLength());
    }
}
