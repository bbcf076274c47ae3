// Stand-in for the drawing engine's native line weights collection (the engine's native library
// can't be had here): asked for the line weights in the units the request names (Inches 0,
// Millimeters 1), it answers each of the engine's line weights (LineWeight) with its name in those
// units ("0.25 mm", "0.010\"") and without them; ByBlock, ByLayer and Default by their names.
package hosts;

import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.generated.LineWeight;
import com.evrinex.autocad.engine.generated.LineWeightsCollection;
import java.util.Locale;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LineWeightsCollection.class)
public class EngineLineWeightsHost {
    @Implementation
    protected void jniGetLineWeights(String request, MessagingApiCallback callback) {
        boolean inches = request.replace(" ", "").contains("\"units\":0");
        StringBuilder list = new StringBuilder();
        for (LineWeight weight : LineWeight.values()) {
            String unitless;
            String withUnits;
            if (weight.getValue() < 0) {
                unitless = weight == LineWeight.ByLineWeightDefault ? "Default" : weight.name();
                withUnits = unitless;
            } else if (inches) {
                unitless = String.format(Locale.ROOT, "%.3f", weight.getValue() / 2540.0);
                withUnits = unitless + "\\\"";
            } else {
                unitless = String.format(Locale.ROOT, "%.2f", weight.getValue() / 100.0);
                withUnits = unitless + " mm";
            }
            list.append(list.length() == 0 ? "" : ",").append("{\"nameWithUnits\":\"").append(withUnits)
                .append("\",\"nameUnitless\":\"").append(unitless).append("\",\"lineWeight\":").append(weight.getValue()).append("}");
        }
        callback.onSuccess("{\"result\":{\"lineWeights\":[" + list + "]}}");
    }
}
