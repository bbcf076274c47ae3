/*
 * Bridges a native rendering engine and Kotlin-style callers through JNI, in both directions.
 * Inbound, an add method stores a callback in a static field and asks the native side to start
 * that event. The handler installed by registerEventHandler then receives each event by name,
 * reads its "obj" payload and passes it to the matching callback. Outbound, each reply method
 * packs its arguments into a one-object JSON string, calls its native method and sends the result
 * to the caller's success or error lambda. Callers need to call registerEventHandler and the add
 * methods before any event can reach a callback.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import strings.StringUtils;

import zp.b_2;

/**
 * Keep stops code shrinking from removing or renaming this class and its members, which matters
 * because JNI binds native methods by their class and method names.
 */
@Keep
public final class WebDCLRenderer {

    /**
     * One slot per event kind, static and shared by all uses of the class; each add method
     * overwrites its slot, so an event has at most one listener at a time and a later add silently
     * replaces the earlier one.
     */
    static Function1 activeDialogChangedCallback;
    static Function1 addToListCallback;
    static Function1 analyzeDclContentCallback;
    static Function1 endListCallback;
    static Function1 fillImageCallback;
    static Function1 getIncludedFilesCallback;
    static Function1 obtainTileAttributeCallback;
    static Function1 obtainTileAttributeStringCallback;
    static Function1 obtainTileSizeCallback;
    static Function1 obtainTileValueCallback;
    static Function1 renderDCLCallback;
    static Function1 setDialogNameCallback;
    static Function1 setTileModeCallback;
    static Function1 setTileValueCallback;
    static Function1 startListCallback;
    static Function1 vectorImageCallback;
    /**
     * The single shared instance; all callers go through it because the constructor is private.
     */
    public static final WebDCLRenderer INSTANCE = new WebDCLRenderer();

    /**
     * Private so that INSTANCE stays the only object; the callback state lives in static fields
     * anyway.
     */
    private WebDCLRenderer() {}

    /**
     * Each event kind has its own start and stop native pair, and every call in this class passes
     * the JSON text of an empty object as the argument.
     */
    private final native void jniStartRenderDCLEvents(String type);

    /**
     * Stores the callback before starting the native event, so an event fired as soon as the
     * native side starts already finds it in its slot. Within this class the stored callback runs
     * only from the handler installed by registerEventHandler.
     */
    public final void addRenderDCLEventsCallback(@NonNull Function1<? super RenderDCLArgs, Unit> callback){
        renderDCLCallback = callback;
        jniStartRenderDCLEvents("{}");
    }

    /**
     * Counterpart of the start call above, taking the same empty-object argument.
     */
    private final native void jniStopRenderDCLEvents(String type);

    /**
     * Only tells the native side to stop; renderDCLCallback keeps its value, and a later add
     * simply overwrites it.
     */
    public final void removeRenderDCLEventsCallback(){
        jniStopRenderDCLEvents("{}");
    }

    private final native void jniStartVectorImageEvents(String type);

    /**
     * The handler reads a VectorImageArgs payload for this event before invoking the stored
     * callback.
     */
    public final void addVectorImageEventsCallback(@NonNull Function1<? super VectorImageArgs, Unit> callback){
        vectorImageCallback = callback;
        jniStartVectorImageEvents("{}");
    }

    private final native void jniStopVectorImageEvents(String type);

    public final void removeVectorImageEventsCallback(){
        jniStopVectorImageEvents("{}");
    }

    private final native void jniStartFillImageEvents(String type);

    /**
     * The handler reads a FillImageArgs payload for this event.
     */
    public final void addFillImageEventsCallback(@NonNull Function1<? super FillImageArgs, Unit> callback){
        fillImageCallback = callback;
        jniStartFillImageEvents("{}");
    }

    private final native void jniStopFillImageEvents(String type);

    public final void removeFillImageEventsCallback(){
        jniStopFillImageEvents("{}");
    }

    private final native void jniStartStartListEvents(String type);

    /**
     * The handler reads a StartListArgs payload for this event.
     */
    public final void addStartListEventsCallback(@NonNull Function1<? super StartListArgs, Unit> callback){
        startListCallback = callback;
        jniStartStartListEvents("{}");
    }

    private final native void jniStopStartListEvents(String type);

    public final void removeStartListEventsCallback(){
        jniStopStartListEvents("{}");
    }

    private final native void jniStartEndListEvents(String type);

    /**
     * Unlike StartList, this event's payload is a plain String, read with the string serializer in
     * the handler.
     */
    public final void addEndListEventsCallback(@NonNull Function1<? super String, Unit> callback){
        endListCallback = callback;
        jniStartEndListEvents("{}");
    }

    private final native void jniStopEndListEvents(String type);

    public final void removeEndListEventsCallback(){
        jniStopEndListEvents("{}");
    }

    private final native void jniStartAddToListEvents(String type);

    /**
     * The handler reads an AddToListArgs payload for this event.
     */
    public final void addAddToListEventsCallback(@NonNull Function1<? super AddToListArgs, Unit> callback){
        addToListCallback = callback;
        jniStartAddToListEvents("{}");
    }

    private final native void jniStopAddToListEvents(String type);

    public final void removeAddToListEventsCallback(){
        jniStopAddToListEvents("{}");
    }

    private final native void jniStartObtainTileValueEvents(String type);

    /**
     * This event's payload is a plain String.
     */
    public final void addObtainTileValueEventsCallback(@NonNull Function1<? super String, Unit> callback){
        obtainTileValueCallback = callback;
        jniStartObtainTileValueEvents("{}");
    }

    private final native void jniStopObtainTileValueEvents(String type);

    public final void removeObtainTileValueEventsCallback(){
        jniStopObtainTileValueEvents("{}");
    }

    private final native void jniStartObtainTileAttributeEvents(String type);

    /**
     * The handler reads a TileAttributeArgs payload for this event, the same type that the
     * ObtainTileAttributeString event uses.
     */
    public final void addObtainTileAttributeEventsCallback(@NonNull Function1<? super TileAttributeArgs, Unit> callback){
        obtainTileAttributeCallback = callback;
        jniStartObtainTileAttributeEvents("{}");
    }

    private final native void jniStopObtainTileAttributeEvents(String type);

    public final void removeObtainTileAttributeEventsCallback(){
        jniStopObtainTileAttributeEvents("{}");
    }

    private final native void jniStartObtainTileAttributeStringEvents(String type);

    /**
     * Same payload type as ObtainTileAttribute, but kept in its own slot and started through its
     * own native method, so the two events can have different listeners.
     */
    public final void addObtainTileAttributeStringEventsCallback(@NonNull Function1<? super TileAttributeArgs, Unit> callback){
        obtainTileAttributeStringCallback = callback;
        jniStartObtainTileAttributeStringEvents("{}");
    }

    private final native void jniStopObtainTileAttributeStringEvents(String type);

    public final void removeObtainTileAttributeStringEventsCallback(){
        jniStopObtainTileAttributeStringEvents("{}");
    }

    private final native void jniStartSetTileModeEvents(String type);

    /**
     * The handler reads a SetTileModeArgs payload for this event.
     */
    public final void addSetTileModeEventsCallback(@NonNull Function1<? super SetTileModeArgs, Unit> callback){
        setTileModeCallback = callback;
        jniStartSetTileModeEvents("{}");
    }

    private final native void jniStopSetTileModeEvents(String type);

    public final void removeSetTileModeEventsCallback(){
        jniStopSetTileModeEvents("{}");
    }

    private final native void jniStartSetTileValueEvents(String type);

    /**
     * The handler reads a SetTileValueArgs payload for this event.
     */
    public final void addSetTileValueEventsCallback(@NonNull Function1<? super SetTileValueArgs, Unit> callback){
        setTileValueCallback = callback;
        jniStartSetTileValueEvents("{}");
    }

    private final native void jniStopSetTileValueEvents(String type);

    public final void removeSetTileValueEventsCallback(){
        jniStopSetTileValueEvents("{}");
    }

    private final native void jniStartObtainTileSizeEvents(String type);

    /**
     * This event's payload is a plain String.
     */
    public final void addObtainTileSizeEventsCallback(@NonNull Function1<? super String, Unit> callback){
        obtainTileSizeCallback = callback;
        jniStartObtainTileSizeEvents("{}");
    }

    private final native void jniStopObtainTileSizeEvents(String type);

    public final void removeObtainTileSizeEventsCallback(){
        jniStopObtainTileSizeEvents("{}");
    }

    private final native void jniStartAnalyzeDclContentEvents(String type);

    /**
     * The handler reads a DCLAnalysisArgs payload for this event.
     */
    public final void addAnalyzeDclContentEventsCallback(@NonNull Function1<? super DCLAnalysisArgs, Unit> callback){
        analyzeDclContentCallback = callback;
        jniStartAnalyzeDclContentEvents("{}");
    }

    private final native void jniStopAnalyzeDclContentEvents(String type);

    public final void removeAnalyzeDclContentEventsCallback(){
        jniStopAnalyzeDclContentEvents("{}");
    }

    private final native void jniStartSetDialogNameEvents(String type);

    /**
     * This event's payload is a plain String.
     */
    public final void addSetDialogNameEventsCallback(@NonNull Function1<? super String, Unit> callback){
        setDialogNameCallback = callback;
        jniStartSetDialogNameEvents("{}");
    }

    private final native void jniStopSetDialogNameEvents(String type);

    public final void removeSetDialogNameEventsCallback(){
        jniStopSetDialogNameEvents("{}");
    }

    private final native void jniStartActiveDialogChangedEvents(String type);

    /**
     * This event's payload is a plain String.
     */
    public final void addActiveDialogChangedEventsCallback(@NonNull Function1<? super String, Unit> callback){
        activeDialogChangedCallback = callback;
        jniStartActiveDialogChangedEvents("{}");
    }

    private final native void jniStopActiveDialogChangedEvents(String type);

    public final void removeActiveDialogChangedEventsCallback(){
        jniStopActiveDialogChangedEvents("{}");
    }

    private final native void jniStartGetIncludedFilesEvents(String type);

    /**
     * This event's payload is a plain String.
     */
    public final void addGetIncludedFilesEventsCallback(@NonNull Function1<? super String, Unit> callback){
        getIncludedFilesCallback = callback;
        jniStartGetIncludedFilesEvents("{}");
    }

    private final native void jniStopGetIncludedFilesEvents(String type);

    public final void removeGetIncludedFilesEventsCallback(){
        jniStopGetIncludedFilesEvents("{}");
    }

    /**
     * Installs one handler for every event kind, and each event is routed by its name. Calling the
     * add methods without calling this leaves the stored callbacks unused by this class.
     */
    public final void registerEventHandler(){
        // Each event arrives as a name plus an args string; the handler looks up the name, reads
        // the args as a map from String to that event's payload type, and uses only the "obj"
        // entry.
        jniRegisterEventHandler(new EventCallback() {
            // Decodes the event arguments and hands the "obj" entry to the registered callback.
            @Override
            public void onEvent(@NonNull String name, @NonNull String args) {
                // Raw Map because the value type changes per case; each case's invoke receives an
                // Object, which matches the raw Function1 fields.
                Map map;
                // Matching is on the exact, case-sensitive event name. For example, "VectorImage"
                // matches the first case, while "vectorImage" falls to default and throws.
                switch(name) {
                    case "VectorImage":
                        // The map serializer pairs String keys with the payload type for this
                        // event, so args whose "obj" value does not fit VectorImageArgs fail here,
                        // before any callback runs.
                        map = (Map)NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, VectorImageArgs.Companion.serializer()));
                        // An event that arrives before its add method was called is still read,
                        // then dropped here because the slot is null.
                        if (vectorImageCallback != null) {
                            // Kotlin's MapsKt.getValue throws NoSuchElementException when the key
                            // is absent, so args without an "obj" entry make the handler throw
                            // instead of passing null.
                            vectorImageCallback.invoke(MapsKt.getValue(map, "obj"));
                        }
                        // Each case returns right away, so only one callback runs per event.
                        return;
                    case "AnalyzeDclContent":
                        map = (Map)NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, DCLAnalysisArgs.Companion.serializer()));
                        if (analyzeDclContentCallback != null) {
                            analyzeDclContentCallback.invoke(MapsKt.getValue(map, "obj"));
                        }
                        return;
                    case "ObtainTileAttribute":
                        map = (Map)NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, TileAttributeArgs.Companion.serializer()));
                        if (obtainTileAttributeCallback != null) {
                            obtainTileAttributeCallback.invoke(MapsKt.getValue(map, "obj"));
                        }
                        return;
                    case "RenderDCL":
                        map = (Map)NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, RenderDCLArgs.Companion.serializer()));
                        if (renderDCLCallback != null) {
                            renderDCLCallback.invoke(MapsKt.getValue(map, "obj"));
                        }
                        return;
                    case "StartList":
                        map = (Map)NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StartListArgs.Companion.serializer()));
                        if (startListCallback != null) {
                            startListCallback.invoke(MapsKt.getValue(map, "obj"));
                        }
                        return;
                    case "SetDialogName":
                        // The payload here is a plain string value, so the map holds String values
                        // and the callback receives the "obj" string unchanged.
                        map = (Map)NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE));
                        if (setDialogNameCallback != null) {
                            setDialogNameCallback.invoke(MapsKt.getValue(map, "obj"));
                        }
                        return;
                    case "EndList":
                        map = (Map)NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE));
                        if (endListCallback != null) {
                            endListCallback.invoke(MapsKt.getValue(map, "obj"));
                        }
                        return;
                    case "SetTileValue":
                        map = (Map)NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, SetTileValueArgs.Companion.serializer()));
                        if (setTileValueCallback != null) {
                            setTileValueCallback.invoke(MapsKt.getValue(map, "obj"));
                        }
                        return;
                    case "FillImage":
                        map = (Map)NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, FillImageArgs.Companion.serializer()));
                        if (fillImageCallback != null) {
                            fillImageCallback.invoke(MapsKt.getValue(map, "obj"));
                        }
                        return;
                    case "GetIncludedFiles":
                        map = (Map)NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE));
                        if (getIncludedFilesCallback != null) {
                            getIncludedFilesCallback.invoke(MapsKt.getValue(map, "obj"));
                        }
                        return;
                    case "ObtainTileAttributeString":
                        // Uses the same payload type as the ObtainTileAttribute case but routes to
                        // a separate slot.
                        map = (Map)NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, TileAttributeArgs.Companion.serializer()));
                        if (obtainTileAttributeStringCallback != null) {
                            obtainTileAttributeStringCallback.invoke(MapsKt.getValue(map, "obj"));
                        }
                        return;
                    case "ObtainTileSize":
                        map = (Map)NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE));
                        if (obtainTileSizeCallback != null) {
                            obtainTileSizeCallback.invoke(MapsKt.getValue(map, "obj"));
                        }
                        return;
                    case "SetTileMode":
                        map = (Map)NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, SetTileModeArgs.Companion.serializer()));
                        if (setTileModeCallback != null) {
                            setTileModeCallback.invoke(MapsKt.getValue(map, "obj"));
                        }
                        return;
                    case "ActiveDialogChanged":
                        map = (Map)NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE));
                        if (activeDialogChangedCallback != null) {
                            activeDialogChangedCallback.invoke(MapsKt.getValue(map, "obj"));
                        }
                        return;
                    case "AddToList":
                        map = (Map)NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, AddToListArgs.Companion.serializer()));
                        if (addToListCallback != null) {
                            addToListCallback.invoke(MapsKt.getValue(map, "obj"));
                        }
                        return;
                    case "ObtainTileValue":
                        map = (Map)NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE));
                        if (obtainTileValueCallback != null) {
                            obtainTileValueCallback.invoke(MapsKt.getValue(map, "obj"));
                        }
                        // Break rather than return, which has the same effect here because nothing
                        // follows the switch.
                        break;
                    default:
                        // An event name without a case throws inside the handler, so a new native
                        // event kind needs its own case here.
                        throw new IllegalArgumentException("WebDCLRenderer unhandled event - " + name);
                }
            }
        });
    }

    /**
     * Receives the handler object; what the native side keeps and how it calls back is decided
     * there.
     */
    private final native void jniRegisterEventHandler(EventCallback handler);

    /**
     * Leaves every stored callback field untouched; only the native registration is dropped.
     */
    public final void unregisterEventHandler(){
        jniUnregisterEventHandler();
    }

    private final native void jniUnregisterEventHandler();

    /**
     * Each outbound native call takes the packed JSON args plus a MessagingApiCallback that the
     * native side answers with success or error text.
     */
    private final native void jniDclContentAnalyzed(String args, MessagingApiCallback callback);

    /**
     * Sends the list of messages to the native side. The error lambda is a raw Function2 that
     * receives the status and result from a FabricError.
     */
    public final void dclContentAnalyzed(@NonNull List<String> messages, @NonNull Function0<Unit> success, @NonNull Function2 error){
        // The list is serialized and wrapped as the value of "messages", giving a string shaped
        // like {"messages":<serialized list>}. The parameter names "success" and "error" are
        // passed together with the two lambdas to checkedJson.
        String args = "{\"messages\":" + StringUtils.checkedJson("success", "error", success, error).d(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), messages) + "}";

        // The anonymous callback captures success and error, so they stay reachable until the
        // native side answers.
        jniDclContentAnalyzed(args, new MessagingApiCallback() {
            @Override
            public void onSuccess(@NonNull String args) {
                // The success args string is ignored; callers get no payload, only the signal.
                success.invoke();
            }

            @Override
            public void onError(@NonNull String args) {
                // On error the args are read as a FabricError, and its status and result are
                // passed to error in that order.
                b_2 json = NativeHelpersKt.getJson();
                FabricError.Companion companion = FabricError.Companion;
                // Error text that does not fit FabricError makes this line throw, so the error
                // lambda is not called.
                FabricError e = (FabricError)json.b(args, companion.serializer());
                error.invoke(e.getStatus(), e.getResult());
            }
        });
    }

    private final native void jniExecuteTileFunction(String args, MessagingApiCallback callback);

    /**
     * Sends a key, a value and an int reason to the native side in one object.
     */
    public final void executeTileFunction(@NonNull String key, @NonNull String value, int reason, @NonNull Function0<Unit> success, @NonNull Function2 error){
        // Only the key goes through checkedJson; value and reason below are serialized with
        // NativeHelpersKt.getJson() directly.
        String keyJson = StringUtils.checkedJson("success", "error", success, error).d(StringSerializer.INSTANCE, key);
        // Builds text shaped like {"key":<key>, "value":<value>, "reason":<reason>}, with a space
        // after each comma. For example, reason 3 is serialized with the int serializer and placed
        // after "reason":.
        String args = "{\"key\":" + keyJson + ", \"value\":" + NativeHelpersKt.getJson().d(StringSerializer.INSTANCE, value) + ", \"reason\":" + NativeHelpersKt.getJson().d(IntSerializer.INSTANCE, reason) + "}";
        jniExecuteTileFunction(args, new MessagingApiCallback() {
            @Override
            public void onSuccess(@NonNull String args) {
                success.invoke();
            }

            @Override
            public void onError(@NonNull String args) {
                b_2 json = NativeHelpersKt.getJson();
                FabricError.Companion companion = FabricError.Companion;
                FabricError e = (FabricError)json.b(args, companion.serializer());
                error.invoke(e.getStatus(), e.getResult());
            }
        });
    }

    private final native void jniIncludedFilesIdentified(String args, MessagingApiCallback callback);

    /**
     * Same reply pattern as dclContentAnalyzed, with a list of file paths.
     */
    public final void includedFilesIdentified(@NonNull List<String> filepaths, @NonNull Function0<Unit> success, @NonNull Function2 error){
        // The paths list becomes the value of "filepaths" in a one-field object.
        String args = "{\"filepaths\":" + StringUtils.checkedJson("success", "error", success, error).d(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), filepaths) + "}";

        jniIncludedFilesIdentified(args, new MessagingApiCallback() {
            @Override
            public void onSuccess(@NonNull String args) {
                success.invoke();
            }

            @Override
            public void onError(@NonNull String args) {
                b_2 json = NativeHelpersKt.getJson();
                FabricError.Companion companion = FabricError.Companion;
                FabricError e = (FabricError)json.b(args, companion.serializer());
                error.invoke(e.getStatus(), e.getResult());
            }
        });
    }

    private final native void jniPageSizeChanged(String args, MessagingApiCallback callback);

    /**
     * Sends the content size as a single string field.
     */
    public final void pageSizeChanged(@NonNull String contentSize, @NonNull Function0<Unit> success, @NonNull Function2 error){
        // contentSize is serialized as a string, not as a number or an object, whatever text it
        // holds.
        String args = "{\"contentSize\":" + StringUtils.checkedJson("success", "error", success, error).d(StringSerializer.INSTANCE, contentSize) + "}";

        jniPageSizeChanged(args, new MessagingApiCallback() {
            @Override
            public void onSuccess(@NonNull String args) {
                success.invoke();
            }

            @Override
            public void onError(@NonNull String args) {
                b_2 json = NativeHelpersKt.getJson();
                FabricError.Companion companion = FabricError.Companion;
                FabricError e = (FabricError)json.b(args, companion.serializer());
                error.invoke(e.getStatus(), e.getResult());
            }
        });
    }

    private final native void jniPageTitleChanged(String args, MessagingApiCallback callback);

    /**
     * Sends a title string to the native side, wrapped as {"title":<serialized title>}.
     */
    public final void pageTitleChanged(@NonNull String title, @NonNull Function0<Unit> success, @NonNull Function2 error){
        String args = "{\"title\":" + StringUtils.checkedJson("success", "error", success, error).d(StringSerializer.INSTANCE, title) + "}";

        jniPageTitleChanged(args, new MessagingApiCallback() {
            @Override
            public void onSuccess(@NonNull String args) {
                success.invoke();
            }

            @Override
            public void onError(@NonNull String args) {
                b_2 json = NativeHelpersKt.getJson();
                FabricError.Companion companion = FabricError.Companion;
                FabricError e = (FabricError)json.b(args, companion.serializer());
                error.invoke(e.getStatus(), e.getResult());
            }
        });
    }

    private final native void jniTileAttributeObtained(String args, MessagingApiCallback callback);

    /**
     * Sends a value string under the "value" key through jniTileAttributeObtained.
     */
    public final void tileAttributeObtained(@NonNull String value, @NonNull Function0<Unit> success, @NonNull Function2 error){
        String args = "{\"value\":" + StringUtils.checkedJson("success", "error", success, error).d(StringSerializer.INSTANCE, value) + "}";

        jniTileAttributeObtained(args, new MessagingApiCallback() {
            @Override
            public void onSuccess(@NonNull String args) {
                success.invoke();
            }

            @Override
            public void onError(@NonNull String args) {
                b_2 json = NativeHelpersKt.getJson();
                FabricError.Companion companion = FabricError.Companion;
                FabricError e = (FabricError)json.b(args, companion.serializer());
                error.invoke(e.getStatus(), e.getResult());
            }
        });
    }

    private final native void jniTileAttributeStringObtained(String args, MessagingApiCallback callback);

    /**
     * Builds the same {"value":...} shape as tileAttributeObtained, but through a different native
     * method, so the two must not be swapped.
     */
    public final void tileAttributeStringObtained(@NonNull String value, @NonNull Function0<Unit> success, @NonNull Function2 error){
        String args = "{\"value\":" + StringUtils.checkedJson("success", "error", success, error).d(StringSerializer.INSTANCE, value) + "}";

        jniTileAttributeStringObtained(args, new MessagingApiCallback() {
            @Override
            public void onSuccess(@NonNull String args) {
                success.invoke();
            }

            @Override
            public void onError(@NonNull String args) {
                b_2 json = NativeHelpersKt.getJson();
                FabricError.Companion companion = FabricError.Companion;
                FabricError e = (FabricError)json.b(args, companion.serializer());
                error.invoke(e.getStatus(), e.getResult());
            }
        });
    }

    private final native void jniTileSizeObtained(String args, MessagingApiCallback callback);

    /**
     * Sends the dimension as a string under the "dimension" key.
     */
    public final void tileSizeObtained(@NonNull String dimension, @NonNull Function0<Unit> success, @NonNull Function2 error){
        String args = "{\"dimension\":" + StringUtils.checkedJson("success", "error", success, error).d(StringSerializer.INSTANCE, dimension) + "}";

        jniTileSizeObtained(args, new MessagingApiCallback() {
            @Override
            public void onSuccess(@NonNull String args) {
                success.invoke();
            }

            @Override
            public void onError(@NonNull String args) {
                b_2 json = NativeHelpersKt.getJson();
                FabricError.Companion companion = FabricError.Companion;
                FabricError e = (FabricError)json.b(args, companion.serializer());
                error.invoke(e.getStatus(), e.getResult());
            }
        });
    }

    private final native void jniTileValueObtained(String args, MessagingApiCallback callback);

    /**
     * Sends a value string under the "value" key through jniTileValueObtained; success and error
     * are handled as in the other reply methods.
     */
    public final void tileValueObtained(@NonNull String value, @NonNull Function0<Unit> success, @NonNull Function2 error){
        String args = "{\"value\":" + StringUtils.checkedJson("success", "error", success, error).d(StringSerializer.INSTANCE, value) + "}";

        jniTileValueObtained(args, new MessagingApiCallback() {
            @Override
            public void onSuccess(@NonNull String args) {
                success.invoke();
            }

            @Override
            public void onError(@NonNull String args) {
                b_2 json = NativeHelpersKt.getJson();
                FabricError.Companion companion = FabricError.Companion;
                FabricError e = (FabricError)json.b(args, companion.serializer());
                error.invoke(e.getStatus(), e.getResult());
            }
        });
    }

}
