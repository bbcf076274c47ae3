/*
 * Checks that LiveData treats ObserverFunctionAdapter instances wrapping the same function as one
 * observer, whatever their first constructor argument. Recorder is a one-argument Kotlin function
 * that logs every value it receives. Registering two adapters around it still delivers each value
 * once, and removing a third, newly built adapter unregisters it.
 */
package parts.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Lambda;
import app.cloud.ui.ObserverFunctionAdapter;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import start.HostRunner;

/** The sources screen observes its LiveData through adapters that compare by the wrapped function. */
@RunWith(HostRunner.class)
public class SourcesObserverTest {
    /**
     * Extends Lambda with arity 1 and implements Function1 so it can be handed to the adapter as
     * an ordinary Kotlin function.
     */
    static class Recorder extends Lambda<Unit> implements Function1<Object, Unit> {
        final List<Object> seen = new ArrayList<>();

        Recorder() {
            super(1);
        }

        @Override
        public Unit invoke(Object value) {
            seen.add(value);
            return Unit.INSTANCE;
        }
    }

    @Test
    public void adaptersOfOneFunctionAreOneObserver() {
        MutableLiveData<String> sources = new MutableLiveData<>();
        Recorder onSources = new Recorder();
        sources.observeForever(new ObserverFunctionAdapter(0, onSources));
        // A second adapter of the same function, of another kind, is the same observer.
        sources.observeForever(new ObserverFunctionAdapter(2, onSources));

        // One value is recorded once even though two adapters were registered.
        sources.setValue("box");
        assertEquals(List.of("box"), onSources.seen);

        // A newly built adapter removes the registered one, so equality follows the wrapped
        // function, not the adapter's identity.
        sources.removeObserver(new ObserverFunctionAdapter(4, onSources));
        assertFalse(sources.hasObservers());
        sources.setValue("onedrive");
        // After removal, the later value is not seen.
        assertEquals(List.of("box"), onSources.seen);
    }
}
