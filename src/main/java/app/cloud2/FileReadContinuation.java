/*
 * Resume frame for CloudInfoCollector.collectCloudInfo: invokeSuspend stores the incoming result
 * and re-enters that method with this object.
 */
package app.cloud2;

import java.io.File;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileReadContinuation extends ContinuationImpl {
    public bp.q_2 lock;
    public File file;
    public Object result;
    public int label;
    public final CloudInfoCollector this$0;

    public FileReadContinuation(CloudInfoCollector cloudInfoCollector, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = cloudInfoCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label tells collectCloudInfo it is resuming with this frame rather than
        // starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collectCloudInfo(this);
    }
}
