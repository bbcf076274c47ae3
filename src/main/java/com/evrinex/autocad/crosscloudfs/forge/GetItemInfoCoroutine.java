/*
 * Runs as a coroutine body that starts item-info work for one item. It holds the client, the item,
 * project, folder and account ids, the item name, the provider and both callbacks. When run, it
 * passes all of these, plus a reference cell, to a GetItemInfoTask started on the IO dispatcher.
 * The body returns as soon as the task is started, so results reach the caller only through the
 * callbacks handed on to the task.
 */
package com.evrinex.autocad.crosscloudfs.forge;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.InfoCallback2;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class GetItemInfoCoroutine extends SuspendLambda implements Function2 {
    public Object L$0;
    public final ForgeClient $client;
    public final String $itemId;
    public final String $projectId;
    public final String $folderId;
    public final String $accountId;
    public final String $itemName;
    public final ForgeProvider $provider;
    public final Item $item;
    public final Callback2 $wrappedCallback;
    public final InfoCallback2 $infoCallback;

    public GetItemInfoCoroutine(ForgeClient forgeClient, String str, String str2, String str3, String str4, String str5,
            ForgeProvider forgeProvider, Item item, Callback2 callback2, InfoCallback2 infoCallback2, Continuation continuation) {
        super(2, continuation);
        this.$client = forgeClient;
        this.$itemId = str;
        this.$projectId = str2;
        this.$folderId = str3;
        this.$accountId = str4;
        this.$itemName = str5;
        this.$provider = forgeProvider;
        this.$item = item;
        this.$wrappedCallback = callback2;
        this.$infoCallback = infoCallback2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        GetItemInfoCoroutine getItemInfoCoroutine = new GetItemInfoCoroutine(this.$client, this.$itemId, this.$projectId, this.$folderId,
                this.$accountId, this.$itemName, this.$provider, this.$item, this.$wrappedCallback, this.$infoCallback, continuation);
        // Keeps the scope argument, which invokeSuspend later casts to CoroutineScope and uses to
        // start the task.
        getItemInfoCoroutine.L$0 = obj;
        return getItemInfoCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        GetItemInfoCoroutine getItemInfoCoroutine = (GetItemInfoCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Runs the body on the new copy, not on this instance, and returns Unit whatever the body
        // returns.
        getItemInfoCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        tg.a_2.E(obj);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        // Holds the launched job so the inner task can refer to it.
        Ref.ObjectRef jobRef = new Ref.ObjectRef();
        // Dispatchers.IO is the kotlinx.coroutines pool meant for blocking work such as network
        // calls.
        ip.c_2 dispatcher = Dispatchers.getIO();
        // The task gets jobRef before this call returns, so jobRef.element stays null until the
        // assignment on this line completes.
        jobRef.element = bp.f0_2.w(scope, dispatcher, 0, new GetItemInfoTask(this.$client, this.$itemId, this.$projectId, this.$folderId,
                this.$accountId, this.$itemName, this.$provider, this.$item, this.$wrappedCallback, jobRef, this.$infoCallback, null), 2);
        return Unit.INSTANCE;
    }
}
