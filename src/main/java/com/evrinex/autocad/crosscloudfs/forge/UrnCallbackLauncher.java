/*
 * Suspend lambda that captures a client, a URN, a name, a Callback0 and the provider. When run in
 * a scope it builds a DownloadWithCallback from those captures plus a Ref and hands it to
 * bp.f0_2.w on the IO dispatcher, returning Unit without waiting; create and invoke give each run
 * a fresh instance holding its own scope.
 */
package com.evrinex.autocad.crosscloudfs.forge;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0;
import com.evrinex.autocad.crosscloudfs.forge.internal.URN;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class UrnCallbackLauncher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Callback0 $callback;
    public final ForgeClient $client;
    public final String $name;
    public final ForgeProvider $provider;
    public final URN $urn;
    public Object scope;

    public UrnCallbackLauncher(ForgeClient encodeValue, URN urn, String str, Callback0 callback0, ForgeProvider forgeProvider, Continuation urnCallbackLauncher) {
        super(2, urnCallbackLauncher);
        this.$client = encodeValue;
        this.$urn = urn;
        this.$name = str;
        this.$callback = callback0;
        this.$provider = forgeProvider;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> urnCallbackLauncher) {
        UrnCallbackLauncher urnCallbackLauncher2 = new UrnCallbackLauncher(this.$client, this.$urn, this.$name, this.$callback, this.$provider, urnCallbackLauncher);
        urnCallbackLauncher2.scope = obj;
        return urnCallbackLauncher2;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((UrnCallbackLauncher) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // holds the launched job so the child coroutine can reach it
        Ref.ObjectRef fileListRetainer = new Ref.ObjectRef();
        ip.c_2 dispatcher = Dispatchers.getIO();
        fileListRetainer.element = bp.f0_2.w(coroutineScope, dispatcher, 0, new DownloadWithCallback(this.$client, this.$urn, this.$name, this.$callback, this.$provider, fileListRetainer, null), 2);
        return Unit.INSTANCE;
    }
}
