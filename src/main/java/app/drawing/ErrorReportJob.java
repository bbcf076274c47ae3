/*
 * Coroutine body that turns an open failure into a UI event and a failure report. It posts an
 * error event to the editor's errorLive, then passes the item, the flag and a text description to
 * reportOpenFailure with an empty map. create copies the captured values onto a new instance bound
 * to the given continuation. invoke runs that copy's invokeSuspend in a single pass that has no
 * suspension step.
 */
package app.drawing;

import app.analytics.ValueFlagEvent;
import app.cloud2.ValueEvent;
import app.filebrowser.ErrorType;
import app.ui3.CloudItemUtils;
import com.evrinex.autocad.crosscloudfs.acaddm.AcadDMProvider;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import kotlin.jvm.functions.Function2;

/**
 * Posts the open error to the editor and reports it for the external item.
 */
public final class ErrorReportJob extends ho.j implements Function2<Object, Object, Object> {
    public final DrawingViewModel $editor;
    public final ErrorCode $errorCode;
    public final CloudStorageItem $externalItem;
    public final boolean $isInternalTempContext;

    public ErrorReportJob(ErrorCode errorCode, DrawingViewModel editor, CloudStorageItem externalItem, boolean isCleanupEnabled, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$errorCode = errorCode;
        this.$editor = editor;
        this.$externalItem = externalItem;
        this.$isInternalTempContext = isCleanupEnabled;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ErrorReportJob(this.$errorCode, this.$editor, this.$externalItem, this.$isInternalTempContext, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ErrorReportJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(ao.a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        tg.a_2.E(obj);
        // The error counts as the sharded-file case only when its internal code equals the
        // NOT_SUPPORTED_SHARDED_FILE code of AcadDMProvider. Every other code, cancellation
        // included, becomes ErrorType.GENERAL.
        boolean z = CloudItemUtils.getInternalCode(this.$errorCode) == AcadDMProvider.AcadDMProviderErrorCode.NOT_SUPPORTED_SHARDED_FILE.getCode();
        ErrorReportJob job = this;
        // When started from ErrorCallback this runs on the io dispatcher, so the event goes
        // through postValue, which LiveData delivers on the main thread.
        this.$editor.errorLive.postValue(new ValueFlagEvent(new ValueEvent(z ? ErrorType.NOT_SUPPORTED_SHARDED_FILE : ErrorType.GENERAL)));
        // A cancelled error is reported with the fixed text instead of its described form, while
        // the posted UI event above still treats it as GENERAL.
        String desc = CloudItemUtils.isCanceledError(CloudItemUtils.getInternalCode(this.$errorCode)) ? "Aborted by user" : CloudItemUtils.describeError(this.$errorCode);
        job.$editor.reportOpenFailure(job.$externalItem, job.$isInternalTempContext, desc, (java.util.Map) kotlin.collections.MapsKt.emptyMap());
        return ao.a0_2.a;
    }
}
