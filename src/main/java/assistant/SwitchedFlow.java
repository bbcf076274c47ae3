/*
 * Flow that passes an upstream flow through a MappingCollector whose mode is chosen by variant.
 * AssistantViewModel builds two of these over the repository's state flow, with variants 0 and 1,
 * and turns each into a state flow. Each collect call wraps the downstream collector, collects the
 * upstream flow into the wrapper and returns either the suspension marker or Unit.
 */
package assistant;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import app.pricing.MappingCollector;

public final class SwitchedFlow implements Flow {

    public final int variant;

    public final Flow upstream;

    public SwitchedFlow(Flow upstream, int variant) {
        this.variant = variant;
        this.upstream = upstream;
    }

    // Collects the upstream flow through a mapping collector whose mode depends on the variant.
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Variant 0 maps to mode 3, 1 to 4 and 2 to 8. Any other value, for example 5 or -1, falls
        // to mode 10.
        switch (this.variant) {
            case 0:
                MappingCollector collector3 = new MappingCollector(collector, 3);
                Object result3 = this.upstream.collect(collector3, continuation);
                // Returning the suspension marker unchanged makes the caller wait until collection
                // resumes. Any other result means collection finished, reported as Unit.
                return result3 == CoroutineSingletons.COROUTINE_SUSPENDED ? result3 : Unit.INSTANCE;
            case 1:
                MappingCollector collector4 = new MappingCollector(collector, 4);
                Object result4 = this.upstream.collect(collector4, continuation);
                return result4 == CoroutineSingletons.COROUTINE_SUSPENDED ? result4 : Unit.INSTANCE;
            case 2:
                MappingCollector collector8 = new MappingCollector(collector, 8);
                Object result8 = this.upstream.collect(collector8, continuation);
                return result8 == CoroutineSingletons.COROUTINE_SUSPENDED ? result8 : Unit.INSTANCE;
            default:
                MappingCollector collector10 = new MappingCollector(collector, 10);
                Object result10 = this.upstream.collect(collector10, continuation);
                return result10 == CoroutineSingletons.COROUTINE_SUSPENDED ? result10 : Unit.INSTANCE;
        }
    }
}
