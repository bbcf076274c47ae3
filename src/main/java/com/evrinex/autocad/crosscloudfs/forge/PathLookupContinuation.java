/*
 * Suspend lambda with two unrelated behaviours chosen by kind, sharing four Object fields whose
 * meaning depends on kind. Kind 0 receives a ForgeClient and calls
 * ForgeProvider.getLatestPathInProject with the map and item, wrapping the callback in a
 * PathResolveCallback. Kind 1 receives a coroutine scope and passes two objects built from its
 * captures to bp.f0_2.w. In both, create copies the captures and stores the argument in L$0, which
 * invokeSuspend then reads.
 */
package com.evrinex.autocad.crosscloudfs.forge;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;

public final class PathLookupContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final Object owner;
    public final Object source;
    public final Object subject;
    public final Object target;
    public final int kind;

    /**
     * Kind 0: owner is the provider, source the map, subject the item and target the callback, an
     * order that differs from the parameter order.
     */
    public PathLookupContinuation(Callback1 callback1, Item item, ForgeProvider forgeProvider, Continuation continuation, HashMap hashMap) {
        super(2, continuation);
        this.kind = 0;
        this.owner = forgeProvider;
        this.source = hashMap;
        this.subject = item;
        this.target = callback1;
    }

    /**
     * Kind 1: the Function0 is cast to Lambda, so a Function0 that is not a Kotlin Lambda subclass
     * fails here with ClassCastException.
     */
    public PathLookupContinuation(e0.c_2 owner, y1.a1_2 source, Function0 subject, c0.m_2 target, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.owner = owner;
        this.source = source;
        this.subject = (Lambda) subject;
        this.target = target;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        switch (this.kind) {
            case 0: {
                final ForgeProvider forgeProvider = (ForgeProvider) this.owner;
                HashMap hashMap = (HashMap) this.source;
                final Item item = (Item) this.subject;
                PathLookupContinuation pathLookupContinuation = new PathLookupContinuation((Callback1) this.target, item, forgeProvider, continuation, hashMap);
                pathLookupContinuation.L$0 = obj;
                return pathLookupContinuation;
            }
            default: {
                PathLookupContinuation pathLookupContinuation2 = new PathLookupContinuation((e0.c_2) this.owner, (y1.a1_2) this.source, (Function0) (Lambda) this.subject, (c0.m_2) this.target, continuation);
                pathLookupContinuation2.L$0 = obj;
                return pathLookupContinuation2;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // The cast makes L$0 a ForgeClient for kind 0; the result of invokeSuspend is
                // dropped and Unit returned.
                PathLookupContinuation pathLookupContinuation = (PathLookupContinuation) create((ForgeClient) obj, (Continuation) obj2);
                pathLookupContinuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default:
                return ((PathLookupContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                ForgeClient forgeClient = (ForgeClient) this.L$0;
                ForgeProvider forgeProvider = (ForgeProvider) this.owner;
                HashMap hashMap = (HashMap) this.source;
                Item item = (Item) this.subject;
                // PathResolveCallback reads the hub and project ids from the item metadata here
                // and keeps the client and provider for when the result arrives.
                forgeProvider.getLatestPathInProject(hashMap, item, new PathResolveCallback(item, forgeProvider, forgeClient, (Callback1) this.target));
                return Unit.INSTANCE;
            }
            default: {
                CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                e0.c_2 stateOwner = (e0.c_2) this.owner;
                // Both calls get the same scope from L$0, the first with source and subject, the
                // second with target and a constant 7; only the second call's result is returned.
                bp.f0_2.w(coroutineScope, null, 0, new c5.b_2(stateOwner, (y1.a1_2) this.source, (Function0) (Lambda) this.subject, null), 3);
                return bp.f0_2.w(coroutineScope, null, 0, new androidx.lifecycle.l_2(stateOwner, (c0.m_2) this.target, null, 7), 3);
            }
        }
    }
}
