// Stand-in for the drawing engine's native polar angles collection (the engine's native library
// can't be had here): asked for the increment angles, it answers the engine's list (90, 45, 30,
// 22.5, 18, 15, 10 and 5 degrees, each named in decimal degrees, its value in radians) and, as the
// default, the one that the drawing's POLARANG names (hosts.EngineSystemVariablesHost; degrees, or
// radians with an r).
package hosts;

import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.generated.PolarAnglesCollection;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PolarAnglesCollection.class)
public class EnginePolarAnglesHost {
    private static final double[] DEGREES = {90, 45, 30, 22.5, 18, 15, 10, 5};

    @Implementation
    protected void jnigetCurrentIncrementalAngList(String args, MessagingApiCallback callback) {
        String polarang = EngineSystemVariablesHost.get("POLARANG");
        double current = polarang.endsWith("r") ? Math.toDegrees(Double.parseDouble(polarang.replace("r", ""))) : Double.parseDouble(polarang);
        StringBuilder angles = new StringBuilder();
        int defaultIndex = 0;
        for (int i = 0; i < DEGREES.length; i++) {
            String name = DEGREES[i] % 1 == 0 ? String.valueOf((int) DEGREES[i]) : String.valueOf(DEGREES[i]);
            angles.append(i == 0 ? "" : ",").append("{\"displayName\":\"").append(name).append("\",\"realValue\":").append(Math.toRadians(DEGREES[i])).append('}');
            if (Math.abs(DEGREES[i] - current) < 1e-6) {
                defaultIndex = i;
            }
        }
        callback.onSuccess("{\"result\":{\"polarAngles\":[" + angles + "],\"defaultIndex\":" + defaultIndex + "}}");
    }
}
