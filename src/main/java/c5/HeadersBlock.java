package c5;

import com.evrinex.autocad.crosscloudfs.adskdrive.HeaderInterceptor;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block whose kind selects the body. Kind 2 asks the token provider of a HeaderInterceptor
 * for the headers of its account; the interceptor runs it blocking and adds them to the request.
 */
public final class HeadersBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object owner;
    private int label;

    public HeadersBlock(Object owner, Continuation continuation, int kind) {
        super(2, continuation);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HeadersBlock(this.owner, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((HeadersBlock) create(scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 2: {
                HeaderInterceptor interceptor = (HeaderInterceptor) this.owner;
                if (this.label == 0) {
                    ResultKt.throwOnFailure(result);
                    this.label = 1;
                    // The token provider is a suspend function of the account id.
                    // Suspended, it is resumed here with the headers as the result.
                    return interceptor.owner.invoke(interceptor.sessionKey, this);
                }
                ResultKt.throwOnFailure(result);
                return result;
            }
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
