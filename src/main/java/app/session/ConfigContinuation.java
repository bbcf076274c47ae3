package app.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Carries loadConfig's state across a suspension; label records where to resume.
 */
public final class ConfigContinuation extends ContinuationImpl {

    public final ConfigSource source;
    public Object result;
    public int label;

    public ConfigContinuation(ConfigSource session, ContinuationImpl completion) {
        super(completion);
        this.source = session;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadConfig with this object so it continues from the saved label.
        return this.source.loadConfig(this);
    }
}
