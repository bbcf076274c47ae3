/*
 * Suspend lambda that captures a client, an item, a root name, hub, project and folder ids, the
 * provider and two callbacks. When run in a scope it hands a PublishVersionContinuation built from
 * the same captures to bp.f0_2.w on the IO dispatcher and returns Unit without waiting; create and
 * invoke give each run a fresh copy holding its own scope.
 */
package com.evrinex.autocad.crosscloudfs.forge;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.InfoCallback2;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class ItemInfoLauncher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Callback2 $callback;
    public final ForgeClient $client;
    public final String $folderId;
    public final String $hubId;
    public final InfoCallback2 $infoCallback;
    public final Item $item;
    public final ForgeProvider $provider;
    public final String $rootName;
    public final String $projectId;
    public Object scope;

    /**
     * Argument order matters: str is the root name, then the item, then hub, project and folder
     * ids in that order; swapping two strings compiles but passes the wrong id on.
     */
    public ItemInfoLauncher(ForgeClient client, String str, Item item, String str2, String str3, String str4, ForgeProvider provider, InfoCallback2 infoCallback2, Callback2 callback2, Continuation itemInfoLauncher2) {
        super(2, itemInfoLauncher2);
        this.$client = client;
        this.$rootName = str;
        this.$item = item;
        this.$hubId = str2;
        this.$projectId = str3;
        this.$folderId = str4;
        this.$provider = provider;
        this.$infoCallback = infoCallback2;
        this.$callback = callback2;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> itemInfoLauncher2) {
        ItemInfoLauncher itemInfoLauncher = new ItemInfoLauncher(this.$client, this.$rootName, this.$item, this.$hubId, this.$projectId, this.$folderId, this.$provider, this.$infoCallback, this.$callback, itemInfoLauncher2);
        itemInfoLauncher.scope = obj;
        return itemInfoLauncher;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ItemInfoLauncher) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // holds the launched job so the child coroutine can reach it
        Ref.ObjectRef fileListRetainer = new Ref.ObjectRef();
        ip.c_2 dispatcher = Dispatchers.getIO();
        fileListRetainer.element = bp.f0_2.w(coroutineScope, dispatcher, 0, new PublishVersionContinuation(this.$client, this.$rootName, this.$item, this.$hubId, this.$projectId, this.$folderId, this.$provider, this.$infoCallback, this.$callback, fileListRetainer, null), 2);
        return Unit.INSTANCE;
    }
}
