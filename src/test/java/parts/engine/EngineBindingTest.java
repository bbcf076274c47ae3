package parts.engine;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.generated.CustomerSatisfaction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** An engine call sends its arguments as JSON and hands the engine's answer to its callbacks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = EngineBindingTest.EngineSide.class)
public class EngineBindingTest {
    /** Plays the engine's side of the survey call: keeps what the binding sends. */
    @Implements(CustomerSatisfaction.class)
    public static class EngineSide {
        static String args;
        static MessagingApiCallback callback;

        @Implementation
        protected void jniSetSurveyRating(String args, MessagingApiCallback callback) {
            EngineSide.args = args;
            EngineSide.callback = callback;
        }
    }

    @Test
    public void aRatingGoesToTheEngineAsJsonAndItsAnswersReachTheCallbacks() {
        List<String> answers = new ArrayList<>();
        CustomerSatisfaction.INSTANCE.setSurveyRating(4, () -> {
            answers.add("done");
            return Unit.INSTANCE;
        }, (status, result) -> {
            answers.add(status + ":" + result);
            return Unit.INSTANCE;
        });
        assertEquals("{\"rating\":4}", EngineSide.args);
        EngineSide.callback.onSuccess("{}");
        EngineSide.callback.onError("{\"status\":3,\"result\":\"offline\"}");
        assertEquals(Arrays.asList("done", "3:offline"), answers);
    }
}
