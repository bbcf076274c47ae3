package parts.engine;

import static org.junit.Assert.assertEquals;

import com.evrinex.autocad.engine.generated.CustomerSatisfaction;

import hosts.EngineSurveyHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import start.HostRunner;

/** An engine call sends its arguments as JSON and hands the engine's answer to its callback. */
@RunWith(HostRunner.class)
public class EngineBindingTest {
    /**
     * Records "done" from the success callback and "status:result" from the error callback, so one
     * list shows which path the answer took.
     */
    private static void rate(int rating, List<String> answers) {
        CustomerSatisfaction.INSTANCE.setSurveyRating(rating, () -> {
            answers.add("done");
            return Unit.INSTANCE;
        }, (status, result) -> {
            answers.add(status + ":" + result);
            return Unit.INSTANCE;
        });
    }

    @Test
    public void aRatingGoesToTheEngineAsJsonAndItsAnswersReachTheCallbacks() {
        List<String> answers = new ArrayList<>();
        EngineSurveyHost.ratings.clear();
        // Nothing here waits for the answer, so the callback runs before rate returns.
        rate(4, answers);
        assertEquals(Arrays.asList("{\"rating\":4}"), EngineSurveyHost.ratings);
        assertEquals(Arrays.asList("done"), answers);
    }
}
