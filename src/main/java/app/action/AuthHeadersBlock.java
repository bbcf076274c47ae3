package app.action;

import com.evrinex.autocad.crosscloudfs.forge.internal.AuthInterceptor;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block whose kind selects the body. Kind 7 asks the auth source of an AuthInterceptor
 * for the headers of its account; the interceptor runs it blocking and adds them to the request.
 */
public final class AuthHeadersBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object owner;
    private int label;

    public AuthHeadersBlock(Object owner, Continuation continuation, int kind) {
        super(2, continuation);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AuthHeadersBlock(this.owner, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AuthHeadersBlock) create(scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 7: {
                AuthInterceptor interceptor = (AuthInterceptor) this.owner;
                if (this.label == 0) {
                    ResultKt.throwOnFailure(result);
                    this.label = 1;
                    // The auth source is a suspend function of the account id.
                    // Suspended, it is resumed here with the headers as the result.
                    return interceptor.auth.invoke(interceptor.accountId, this);
                }
                ResultKt.throwOnFailure(result);
                return result;
            }
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
