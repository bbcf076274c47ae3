// Stand-in for the drawing engine's native survey (the engine's native library can't be had here):
// each rating is taken and kept in the order given, so the ratings that reach the engine can be read back.
package hosts;

import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.generated.CustomerSatisfaction;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CustomerSatisfaction.class)
public class EngineSurveyHost {
    /** The ratings taken as the engine gets them ({"rating":...}). */
    public static final List<String> ratings = new ArrayList<>();

    @Implementation
    protected void jniSetSurveyRating(String args, MessagingApiCallback callback) {
        ratings.add(args);
        callback.onSuccess("{}");
    }
}
