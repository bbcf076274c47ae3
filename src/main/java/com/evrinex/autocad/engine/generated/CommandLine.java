/*
 * Bridges command-line requests and events between callers and native code through one singleton.
 * Each request method builds a small JSON object string and hands it to a native method with a
 * MessagingApiCallback. On completion it calls the caller's success function, or on failure it
 * calls the error function with the status and result read from a FabricError. Events work in two
 * halves: an add...EventsCallback method stores a callback in a static field and starts that
 * native stream, and the single handler installed by registerEventHandler routes each incoming
 * event by name to the matching stored callback. The static fields are the state these halves
 * share, so at most one callback per event kind is held at a time.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

@Keep
public final class CommandLine {
    /**
     * One slot per event kind, static, so every caller of INSTANCE shares them. A slot is null
     * until its add method runs and again after its remove method, and while it is null the
     * dispatcher drops that kind of event.
     */
    static Function1 commandFinishedCallback;
    static Function1 commandWillStartCallback;
    static Function1 historyChangedCallback;
    static Function1 lispFinishedCallback;
    static Function1 lispWillStartCallback;
    static Function1 promptAndInputChangedCallback;
    static Function1 promptAndInputChangedExtCallback;
    static Function1 warningIssuedCallback;
    /**
     * Sole instance; the private constructor keeps other code from creating more, and the callback
     * slots are static in any case.
     */
    public static final CommandLine INSTANCE = new CommandLine();

    private CommandLine() {}

    /**
     * Overwrites any callback already stored for this kind, then asks native code to start the
     * stream, so a second call replaces the first callback and issues start again. The callback
     * fires only once registerEventHandler has installed the dispatcher.
     */
    public final void addCommandFinishedEventsCallback(Function1 callback) {
        commandFinishedCallback = callback;
        // Every start and stop call passes an empty JSON object as its argument string.
        jniStartCommandFinishedEvents("{}");
    }

    public final void addCommandWillStartEventsCallback(Function1 callback) {
        commandWillStartCallback = callback;
        jniStartCommandWillStartEvents("{}");
    }

    /**
     * Sends the names as a JSON array, e.g. ["A","B"] becomes {"commands":["A","B"]};
     * encodeToString escapes any quotes inside a name, so the hand-built wrapper stays valid JSON.
     */
    public final void addCommandsAllowedInLisp(List<String> commands, Function0 success, Function2 error) {
        jniAddCommandsAllowedInLisp("{\"commands\":" + NativeHelpersKt.getJson().encodeToString(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), commands) + "}", new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                // The error payload and the FabricError serializer are passed to the shared Json
                // instance's b, and the value is cast to FabricError; its status and result go to
                // error in that order, the same as in every other request method.
                FabricError fabricError = (FabricError) NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                error.invoke(fabricError.getStatus(), fabricError.getResult());
            }

            @Override
            public void onSuccess(String args) {
                // The success payload is ignored; only completion is reported.
                success.invoke();
            }
        });
    }

    public final void addHistoryChangedEventsCallback(Function1 callback) {
        historyChangedCallback = callback;
        jniStartHistoryChangedEvents("{}");
    }

    public final void addLispFinishedEventsCallback(Function1 callback) {
        lispFinishedCallback = callback;
        jniStartLispFinishedEvents("{}");
    }

    public final void addLispWillStartEventsCallback(Function1 callback) {
        lispWillStartCallback = callback;
        jniStartLispWillStartEvents("{}");
    }

    public final void addPromptAndInputChangedEventsCallback(Function1 callback) {
        promptAndInputChangedCallback = callback;
        jniStartPromptAndInputChangedEvents("{}");
    }

    /**
     * The Ext stream's payload is read as PromptAndInputEventArgs, while the plain prompt stream
     * delivers a bare string.
     */
    public final void addPromptAndInputChangedExtEventsCallback(Function1 callback) {
        promptAndInputChangedExtCallback = callback;
        jniStartPromptAndInputChangedExtEvents("{}");
    }

    public final void addWarningIssuedEventsCallback(Function1 callback) {
        warningIssuedCallback = callback;
        jniStartWarningIssuedEvents("{}");
    }

    /**
     * Sends the expression as a JSON string and the flag set through EvaluateLispFlagsSerializer,
     * e.g. {"lispExpression":"(+ 1 2)", "flags":...}; success receives a single String.
     */
    public final void evaluateLisp(String lispExpression, Set<? extends EvaluateLispFlags> flags, Function1 success, Function2 error) {
        jniEvaluateLisp("{\"lispExpression\":" + NativeHelpersKt.getJson().encodeToString(StringSerializer.INSTANCE, lispExpression) + ", \"flags\":" + NativeHelpersKt.getJson().encodeToString(EvaluateLispFlagsSerializer.INSTANCE, flags) + "}", new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                FabricError fabricError = (FabricError) NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                error.invoke(fabricError.getStatus(), fabricError.getResult());
            }

            @Override
            public void onSuccess(String args) {
                // The reply must be a JSON object with a "result" key; getValue throws
                // NoSuchElementException if the key is absent, and the value is decoded as a
                // string before it reaches success.
                JsonObject result = (JsonObject) NativeHelpersKt.getJson().b(args, JsonObject.Companion.serializer());
                success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(StringSerializer.INSTANCE, (JsonElement) MapsKt.getValue(result, "result")));
            }
        });
    }

    /**
     * Same request shape as evaluateLisp, with str and flags keys and PostStringFlagsSerializer
     * for the set; success takes no arguments.
     */
    public final void postString(String str, Set<? extends PostStringFlags> flags, Function0 success, Function2 error) {
        jniPostString("{\"str\":" + NativeHelpersKt.getJson().encodeToString(StringSerializer.INSTANCE, str) + ", \"flags\":" + NativeHelpersKt.getJson().encodeToString(PostStringFlagsSerializer.INSTANCE, flags) + "}", new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                FabricError fabricError = (FabricError) NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                error.invoke(fabricError.getStatus(), fabricError.getResult());
            }

            @Override
            public void onSuccess(String args) {
                success.invoke();
            }
        });
    }

    /**
     * Carries only the text, as {"str":...}, with no flags.
     */
    public final void printString(String str, Function0 success, Function2 error) {
        jniPrintString("{\"str\":" + NativeHelpersKt.getJson().encodeToString(StringSerializer.INSTANCE, str) + "}", new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                FabricError fabricError = (FabricError) NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                error.invoke(fabricError.getStatus(), fabricError.getResult());
            }

            @Override
            public void onSuccess(String args) {
                success.invoke();
            }
        });
    }

    /**
     * Installs one native event callback for all event kinds. Callbacks stored by the add methods
     * are reached only through it, and unregisterEventHandler removes it.
     */
    public final void registerEventHandler() {
        jniRegisterEventHandler(new EventCallback() {
            @Override
            public void onEvent(String name, String args) {
                // Each case reads the payload as a map from string to that event's argument type
                // and forwards the entry under "obj"; a missing "obj" makes getValue throw
                // NoSuchElementException.
                switch (name) {
                    case "PromptAndInputChangedExt": {
                        Map result = (Map) NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, PromptAndInputEventArgs.Companion.serializer()));
                        // The slot is read once into a local, so the null check and the call see
                        // the same callback even if a remove method clears the slot between them.
                        Function1 callback = promptAndInputChangedExtCallback;
                        if (callback != null) {
                            callback.invoke(MapsKt.getValue(result, "obj"));
                        }
                        return;
                    }
                    case "LispWillStart": {
                        Map result = (Map) NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, LispWillStartEventArgs.Companion.serializer()));
                        Function1 callback = lispWillStartCallback;
                        if (callback != null) {
                            callback.invoke(MapsKt.getValue(result, "obj"));
                        }
                        return;
                    }
                    case "LispFinished": {
                        // Here the map value goes through LispFinishedStatusSerializer rather than
                        // a Companion serializer, as the other object-typed events use.
                        Map result = (Map) NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, LispFinishedStatusSerializer.INSTANCE));
                        Function1 callback = lispFinishedCallback;
                        if (callback != null) {
                            callback.invoke(MapsKt.getValue(result, "obj"));
                        }
                        return;
                    }
                    case "HistoryChanged": {
                        // History changes deliver a bare string as obj, like plain prompt changes
                        // below.
                        Map result = (Map) NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE));
                        Function1 callback = historyChangedCallback;
                        if (callback != null) {
                            callback.invoke(MapsKt.getValue(result, "obj"));
                        }
                        return;
                    }
                    case "PromptAndInputChanged": {
                        Map result = (Map) NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE));
                        Function1 callback = promptAndInputChangedCallback;
                        if (callback != null) {
                            callback.invoke(MapsKt.getValue(result, "obj"));
                        }
                        return;
                    }
                    case "CommandWillStart": {
                        Map result = (Map) NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, CommandWillStartEventArgs.Companion.serializer()));
                        Function1 callback = commandWillStartCallback;
                        if (callback != null) {
                            callback.invoke(MapsKt.getValue(result, "obj"));
                        }
                        return;
                    }
                    case "CommandFinished": {
                        Map result = (Map) NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, CommandFinishedEventArgs.Companion.serializer()));
                        Function1 callback = commandFinishedCallback;
                        if (callback != null) {
                            callback.invoke(MapsKt.getValue(result, "obj"));
                        }
                        return;
                    }
                    case "WarningIssued": {
                        Map result = (Map) NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, WarningEventArgs.Companion.serializer()));
                        Function1 callback = warningIssuedCallback;
                        if (callback != null) {
                            callback.invoke(MapsKt.getValue(result, "obj"));
                        }
                        return;
                    }
                    default:
                        // An event name with no case throws inside the native callback instead of
                        // being ignored, so a new native event kind needs its own case here.
                        throw new IllegalArgumentException("CommandLine unhandled event - " + name);
                }
            }
        });
    }

    /**
     * This clears the callback for this kind and stops its native stream. The other
     * remove...EventsCallback methods do the same for their own kinds.
     */
    public final void removeCommandFinishedEventsCallback() {
        // Because the slot is cleared before the stream is stopped, an event that arrives in
        // between is dropped by the dispatcher's null check and never delivered.
        commandFinishedCallback = null;
        jniStopCommandFinishedEvents("{}");
    }

    public final void removeCommandWillStartEventsCallback() {
        commandWillStartCallback = null;
        jniStopCommandWillStartEvents("{}");
    }

    /**
     * Mirrors addCommandsAllowedInLisp with the same {"commands":[...]} payload, sent to the
     * native remove call.
     */
    public final void removeCommandsAllowedInLisp(List<String> commands, Function0 success, Function2 error) {
        jniRemoveCommandsAllowedInLisp("{\"commands\":" + NativeHelpersKt.getJson().encodeToString(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), commands) + "}", new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                FabricError fabricError = (FabricError) NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                error.invoke(fabricError.getStatus(), fabricError.getResult());
            }

            @Override
            public void onSuccess(String args) {
                success.invoke();
            }
        });
    }

    public final void removeHistoryChangedEventsCallback() {
        historyChangedCallback = null;
        jniStopHistoryChangedEvents("{}");
    }

    public final void removeLispFinishedEventsCallback() {
        lispFinishedCallback = null;
        jniStopLispFinishedEvents("{}");
    }

    public final void removeLispWillStartEventsCallback() {
        lispWillStartCallback = null;
        jniStopLispWillStartEvents("{}");
    }

    public final void removePromptAndInputChangedEventsCallback() {
        promptAndInputChangedCallback = null;
        jniStopPromptAndInputChangedEvents("{}");
    }

    public final void removePromptAndInputChangedExtEventsCallback() {
        promptAndInputChangedExtCallback = null;
        jniStopPromptAndInputChangedExtEvents("{}");
    }

    public final void removeWarningIssuedEventsCallback() {
        warningIssuedCallback = null;
        jniStopWarningIssuedEvents("{}");
    }

    /**
     * The int is written as a bare JSON number, e.g. version 2 gives {"version":2}.
     */
    public final void setCommandVersion(int version, Function0 success, Function2 error) {
        jniSetCommandVersion("{\"version\":" + NativeHelpersKt.getJson().encodeToString(IntSerializer.INSTANCE, version) + "}", new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                FabricError fabricError = (FabricError) NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                error.invoke(fabricError.getStatus(), fabricError.getResult());
            }

            @Override
            public void onSuccess(String args) {
                success.invoke();
            }
        });
    }

    /**
     * Same payload as the add and remove variants, but the native set call gets the whole list; an
     * empty list is sent as {"commands":[]}.
     */
    public final void setCommandsAllowedInLisp(List<String> commands, Function0 success, Function2 error) {
        jniSetCommandsAllowedInLisp("{\"commands\":" + NativeHelpersKt.getJson().encodeToString(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), commands) + "}", new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                FabricError fabricError = (FabricError) NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                error.invoke(fabricError.getStatus(), fabricError.getResult());
            }

            @Override
            public void onSuccess(String args) {
                success.invoke();
            }
        });
    }

    /**
     * The callback slots are not cleared here; the remove...EventsCallback methods do that.
     */
    public final void unregisterEventHandler() {
        jniUnregisterEventHandler();
    }

    /**
     * Each native entry point takes one JSON argument string; request calls also get a
     * MessagingApiCallback for the reply, while start and stop calls get none.
     */
    private final native void jniAddCommandsAllowedInLisp(String args, MessagingApiCallback callback);

    private final native void jniEvaluateLisp(String args, MessagingApiCallback callback);

    private final native void jniPostString(String args, MessagingApiCallback callback);

    private final native void jniPrintString(String args, MessagingApiCallback callback);

    private final native void jniRegisterEventHandler(EventCallback callback);

    private final native void jniRemoveCommandsAllowedInLisp(String args, MessagingApiCallback callback);

    private final native void jniSetCommandVersion(String args, MessagingApiCallback callback);

    private final native void jniSetCommandsAllowedInLisp(String args, MessagingApiCallback callback);

    private final native void jniStartCommandFinishedEvents(String args);

    private final native void jniStartCommandWillStartEvents(String args);

    private final native void jniStartHistoryChangedEvents(String args);

    private final native void jniStartLispFinishedEvents(String args);

    private final native void jniStartLispWillStartEvents(String args);

    private final native void jniStartPromptAndInputChangedEvents(String args);

    private final native void jniStartPromptAndInputChangedExtEvents(String args);

    private final native void jniStartWarningIssuedEvents(String args);

    private final native void jniStopCommandFinishedEvents(String args);

    private final native void jniStopCommandWillStartEvents(String args);

    private final native void jniStopHistoryChangedEvents(String args);

    private final native void jniStopLispFinishedEvents(String args);

    private final native void jniStopLispWillStartEvents(String args);

    private final native void jniStopPromptAndInputChangedEvents(String args);

    private final native void jniStopPromptAndInputChangedExtEvents(String args);

    private final native void jniStopWarningIssuedEvents(String args);

    /**
     * The only native method here that takes no argument string.
     */
    private final native void jniUnregisterEventHandler();
}
