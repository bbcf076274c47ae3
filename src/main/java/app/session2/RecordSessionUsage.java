/*
 * Two coroutine bodies keyed on a session id. Kind 0 writes the id under SESSION_ID_KEY into a
 * preference editor. Kind 1 takes an XrefUsages message and returns a new one in which the entry
 * whose command equals the id has its counter raised by one and its timestamp refreshed; when no
 * such entry exists, a new entry with counter 1 is appended. create stores invoke's first argument
 * in receiver before invokeSuspend reads it.
 */
package app.session2;

import app.common.NumberField;
import app.preferences.PreferenceEditor;
import app.preferences.PreferenceKey;
import app.proto.XrefCommand;
import app.proto.XrefUsages;
import app.proto.XrefUsagesBuilder;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RecordSessionUsage extends SuspendLambda implements Function2 {
    public final int kind;
    /**
     * Set by create after construction, so it is not final; it holds a PreferenceEditor for kind 0
     * and an XrefUsages for kind 1.
     */
    public Object receiver;
    /**
     * Serves both as the preference value and as the command string matched in the usage list.
     */
    public final String sessionId;

    public RecordSessionUsage(String str, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.sessionId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                RecordSessionUsage recordSessionUsage = new RecordSessionUsage(this.sessionId, continuation, 0);
                recordSessionUsage.receiver = obj;
                return recordSessionUsage;
            default:
                RecordSessionUsage recordSessionUsage2 = new RecordSessionUsage(this.sessionId, continuation, 1);
                recordSessionUsage2.receiver = obj;
                return recordSessionUsage2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 returns Unit once the preference is written; kind 1 returns the rebuilt
        // XrefUsages, which the caller must keep because the input message is not changed.
        switch (this.kind) {
            case 0:
                RecordSessionUsage recordSessionUsage = (RecordSessionUsage) create((PreferenceEditor) obj, (Continuation) obj2);
                recordSessionUsage.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                return ((RecordSessionUsage) create((XrefUsages) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Becomes the list index of the matching entry, or -1 when no entry matches.
        int i = 0;
        String str = this.sessionId;
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                NumberField.throwIfFailed(obj);
                PreferenceEditor preferenceEditor = (PreferenceEditor) this.receiver;
                preferenceEditor.getClass();
                PreferenceKey preferenceKey = SessionUtils.SESSION_ID_KEY;
                Intrinsics.checkNotNullParameter(preferenceKey, "key");
                preferenceEditor.put(preferenceKey, str);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                NumberField.throwIfFailed(obj);
                XrefUsages xrefUsages = (XrefUsages) this.receiver;
                List usagesList = xrefUsages.getUsagesList();
                Intrinsics.checkNotNullExpressionValue(usagesList, "getUsagesList(...)");
                Iterator it = usagesList.iterator();
                // Index of the entry for this session, or -1 when there is none yet
                while (true) {
                    if (it.hasNext()) {
                        // The first matching entry wins; for example, with commands [a, b, s] and
                        // session id s, i ends at 2.
                        if (Intrinsics.areEqual(((XrefCommand) it.next()).getCommand(), str)) {
                            break;
                        }
                        i++;
                    } else {
                        i = -1;
                        break;
                    }
                }
                if (i < 0) {
                    // A new entry gets counter 1 and the current wall-clock time in milliseconds.
                    GeneratedMessageLite.Builder xrefCommandBuilder = XrefCommand.newBuilder();
                    // Each copyOnWrite before a setter lets the builder copy its instance before
                    // changing it, so messages already built stay unchanged.
                    xrefCommandBuilder.copyOnWrite();
                    XrefCommand.setCommand((XrefCommand) xrefCommandBuilder.instance, str);
                    xrefCommandBuilder.copyOnWrite();
                    XrefCommand.setCounter((XrefCommand) xrefCommandBuilder.instance, 1);
                    long currentTimeMillis = System.currentTimeMillis();
                    xrefCommandBuilder.copyOnWrite();
                    XrefCommand.setLastUpdateMilliseconds((XrefCommand) xrefCommandBuilder.instance, currentTimeMillis);
                    XrefCommand build = (XrefCommand) xrefCommandBuilder.build();
                    XrefUsagesBuilder xrefUsagesBuilder = (XrefUsagesBuilder) ((GeneratedMessageLite.Builder) xrefUsages.dynamicMethod(5));
                    // The current message is merged into the builder unless it equals the default
                    // instance, so existing entries are kept in both cases.
                    if (!xrefUsagesBuilder.defaultInstance.equals(xrefUsages)) {
                        xrefUsagesBuilder.copyOnWrite();
                        GeneratedMessageLite.Builder.mergeFromInstance(xrefUsagesBuilder.instance, xrefUsages);
                    }
                    xrefUsagesBuilder.copyOnWrite();
                    // The new entry is appended, so it comes after all existing usages.
                    XrefUsages.addUsages((XrefUsages) xrefUsagesBuilder.instance, build);
                    return (XrefUsages) xrefUsagesBuilder.build();
                }
                GeneratedMessageLite.Builder xrefCommandBuilder2 = XrefCommand.newBuilder();
                xrefCommandBuilder2.copyOnWrite();
                XrefCommand.setCommand((XrefCommand) xrefCommandBuilder2.instance, str);
                // The new counter is the stored count plus one, for example 4 becoming 5; only
                // command, counter and timestamp are set on the replacement entry.
                int counter = ((XrefCommand) xrefUsages.getUsagesList().get(i)).getCounter() + 1;
                xrefCommandBuilder2.copyOnWrite();
                XrefCommand.setCounter((XrefCommand) xrefCommandBuilder2.instance, counter);
                long currentTimeMillis2 = System.currentTimeMillis();
                xrefCommandBuilder2.copyOnWrite();
                XrefCommand.setLastUpdateMilliseconds((XrefCommand) xrefCommandBuilder2.instance, currentTimeMillis2);
                XrefCommand build2 = (XrefCommand) xrefCommandBuilder2.build();
                XrefUsagesBuilder xrefUsagesBuilder2 = (XrefUsagesBuilder) ((GeneratedMessageLite.Builder) xrefUsages.dynamicMethod(5));
                if (!xrefUsagesBuilder2.defaultInstance.equals(xrefUsages)) {
                    xrefUsagesBuilder2.copyOnWrite();
                    GeneratedMessageLite.Builder.mergeFromInstance(xrefUsagesBuilder2.instance, xrefUsages);
                }
                xrefUsagesBuilder2.copyOnWrite();
                // Replaces the entry at the same index, so the list keeps its order and length.
                XrefUsages.setUsages((XrefUsages) xrefUsagesBuilder2.instance, i, build2);
                return (XrefUsages) xrefUsagesBuilder2.build();
        }
    }
}
