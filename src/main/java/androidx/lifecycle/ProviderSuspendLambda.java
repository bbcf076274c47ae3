package androidx.lifecycle;

import com.evrinex.autocad.crosscloudfs.adskdrive.AutodeskDriveProvider;
import com.evrinex.autocad.crosscloudfs.forge.ForgeHandle;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The Autodesk Drive client's token provider, a suspend (url) -> headers function: it asks the
 * provider's auth (a ForgeHandle) for the authorization header of each request URL. The kind
 * selects the lambda; the provider passes 3, the token lookup.
 */
public final class ProviderSuspendLambda implements Function2<Object, Object, Object> {
    public final Object target;
    public final int kind;

    public ProviderSuspendLambda(Object target, Continuation<?> completion, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object url, Object continuation) {
        AutodeskDriveProvider provider = (AutodeskDriveProvider) this.target;
        return ((ForgeHandle) provider.auth).fetchAuthHeader((String) url, (Continuation) continuation);
    }
}
