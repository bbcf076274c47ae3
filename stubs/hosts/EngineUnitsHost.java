// Stand-in for the drawing engine's native system variables UI helper (the engine's native library
// can't be had here): asked for the names of the insertion (INSUNITS), linear (LUNITS) or angular
// (AUNITS) units or of the object snap modes (OSMODE), it answers each of the engine's choices
// (InsUnits, LUnits, AUnits, and each single snap of Osmode, all but None, no snap, and SuppressAll,
// which the object snaps switch sets) with its number and its name in words ("Decimal Degrees").
// Asked for the precisions of a linear (LUPREC) or angular (AUPREC) unit, it answers the engine's
// list, levels 0 to 8 in order, each shown as zero written in that unit at that precision (decimal
// 0.00, architectural 0'-0 1/4", degrees/minutes/seconds 0d00'00", ...).
package hosts;

import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.generated.AUnits;
import com.evrinex.autocad.engine.generated.InsUnits;
import com.evrinex.autocad.engine.generated.LUnits;
import com.evrinex.autocad.engine.generated.Osmode;
import com.evrinex.autocad.engine.generated.SystemVariablesUIHelper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.ToIntFunction;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SystemVariablesUIHelper.class)
public class EngineUnitsHost {
    private static final int LEVELS = 9;

    /** {"unit":N}: the unit's number. */
    private static int unit(String args) {
        return Integer.parseInt(args.replaceAll("\\D", ""));
    }

    private static String decimals(int precision) {
        return precision == 0 ? "0" : "0." + "0".repeat(precision);
    }

    private static String fraction(int precision) {
        return precision == 0 ? "0" : "0 1/" + (1 << precision);
    }

    private static void answer(List<String> strings, MessagingApiCallback callback) {
        StringBuilder result = new StringBuilder();
        for (String string : strings) {
            result.append(result.length() == 0 ? "" : ",").append('"').append(string.replace("\"", "\\\"")).append('"');
        }
        callback.onSuccess("{\"result\":[" + result + "]}");
    }

    /** {"setting":N,"localizedName":"..."} for each choice, its name the constant's words. */
    private static <T extends Enum<T>> void answerNames(T[] choices, ToIntFunction<T> value, MessagingApiCallback callback) {
        StringBuilder result = new StringBuilder();
        for (T choice : choices) {
            String name = choice.name().replaceAll("([a-z])([A-Z])", "$1 $2");
            result.append(result.length() == 0 ? "" : ",").append("{\"setting\":").append(value.applyAsInt(choice)).append(",\"localizedName\":\"").append(name).append("\"}");
        }
        callback.onSuccess("{\"result\":[" + result + "]}");
    }

    @Implementation
    protected void jniGetLocalizedInsUnitsStrings(String args, MessagingApiCallback callback) {
        answerNames(InsUnits.values(), InsUnits::getValue, callback);
    }

    @Implementation
    protected void jniGetLocalizedLUnitsStrings(String args, MessagingApiCallback callback) {
        answerNames(LUnits.values(), LUnits::getValue, callback);
    }

    @Implementation
    protected void jniGetLocalizedAUnitsStrings(String args, MessagingApiCallback callback) {
        answerNames(AUnits.values(), AUnits::getValue, callback);
    }

    @Implementation
    protected void jniGetLocalizedOsModeStrings(String args, MessagingApiCallback callback) {
        Osmode[] modes = Arrays.stream(Osmode.values()).filter(mode -> mode != Osmode.None && mode != Osmode.SuppressAll).toArray(Osmode[]::new);
        answerNames(modes, Osmode::getValue, callback);
    }

    /** LUnits: 1 scientific, 2 decimal, 3 engineering, 4 architectural, 5 fractional. */
    @Implementation
    protected void jniGetLocalizedLuprecStrings(String args, MessagingApiCallback callback) {
        int unit = unit(args);
        List<String> strings = new ArrayList<>();
        for (int precision = 0; precision < LEVELS; precision++) {
            switch (unit) {
                case 1: strings.add(decimals(precision) + "E+01"); break;
                case 3: strings.add("0'-" + decimals(precision) + "\""); break;
                case 4: strings.add("0'-" + fraction(precision) + "\""); break;
                case 5: strings.add(fraction(precision)); break;
                default: strings.add(decimals(precision));
            }
        }
        answer(strings, callback);
    }

    /** AUnits: 0 decimal degrees, 1 degrees/minutes/seconds, 2 gradians, 3 radians, 4 surveyor's units. */
    @Implementation
    protected void jniGetLocalizedAuprecStrings(String args, MessagingApiCallback callback) {
        int unit = unit(args);
        List<String> strings = new ArrayList<>();
        for (int precision = 0; precision < LEVELS; precision++) {
            String dms = precision == 0 ? "0d" : precision == 1 ? "0d00'" : "0d00'" + decimals(precision - 2).replaceFirst("^0", "00") + "\"";
            switch (unit) {
                case 1: strings.add(dms); break;
                case 2: strings.add(decimals(precision) + "g"); break;
                case 3: strings.add(decimals(precision) + "r"); break;
                case 4: strings.add("N " + dms + " E"); break;
                default: strings.add(decimals(precision));
            }
        }
        answer(strings, callback);
    }
}
