/*
 * Bridges dialog hosting between Java callbacks and native code through one shared INSTANCE. Each
 * add method stores a listener in a static slot and then asks native code to start that event
 * stream, and each remove method asks it to stop. registerEventHandler installs a single
 * EventCallback that routes incoming events by name to whichever listener is stored.
 * dialogCreated, dialogClosed and filepathResolved go the other way: each sends a JSON argument
 * string to native code and reports the outcome through success or error lambdas.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;

@Keep
public final class WebDCLHost {
    /**
     * The private constructor makes this the only instance, so every caller shares the same native
     * bindings and callback slots.
     */
    public static final WebDCLHost INSTANCE = new WebDCLHost();
    /**
     * Listener slots are static and so shared by all callers. Each add method overwrites its slot,
     * nothing in this class sets one back to null, and only the handler built in
     * registerEventHandler reads them.
     */
    static Function1<? super String, Unit> createDialogCallback;
    static Function0<Unit> showModalDialogCallback;
    static Function1<? super ResizeDialogArgs, Unit> resizeDialogCallback;
    static Function0<Unit> closeDialogCallback;
    static Function1<? super String, Unit> setDialogTitleCallback;
    static Function1<? super ReportErrorsArgs, Unit> reportErrorsCallback;
    static Function1<? super String, Unit> resolveFilepathCallback;

    private WebDCLHost() {
    }
    
    /**
     * Native start/stop pairs, one pair per event kind; every call site in this class passes the
     * empty JSON object "{}" as options.
     */
    private native void jniStartCreateDialogEvents(String options);
    
    private native void jniStopCreateDialogEvents(String options);
    
    private native void jniStartCloseDialogEvents(String options);
    
    private native void jniStopCloseDialogEvents(String options);
    
    private native void jniStartShowModalDialogEvents(String options);
    
    private native void jniStopShowModalDialogEvents(String options);
    
    private native void jniStartResizeDialogEvents(String options);
    
    private native void jniStopResizeDialogEvents(String options);
    
    private native void jniStartSetDialogTitleEvents(String options);
    
    private native void jniStopSetDialogTitleEvents(String options);
    
    private native void jniStartResolveFilepathEvents(String options);
    
    private native void jniStopResolveFilepathEvents(String options);
    
    private native void jniStartReportErrorsEvents(String options);
    
    private native void jniStopReportErrorsEvents(String options);
    
    /**
     * Native requests that answer later through the onSuccess or onError method of the supplied
     * MessagingApiCallback.
     */
    private native void jniDialogCreated(String args, MessagingApiCallback callback);
    
    private native void jniDialogClosed(String args, MessagingApiCallback callback);
    
    private native void jniFilepathResolved(String args, MessagingApiCallback callback);
    
    private native void jniRegisterEventHandler(EventCallback eventCallback);
    
    private native void jniUnregisterEventHandler();
    
    /**
     * The callback is stored before native start is requested, so its slot is already filled once
     * delivery begins. Calling add again replaces the earlier callback rather than adding a second
     * one.
     */
    public final void addCreateDialogEventsCallback(Function1<? super String, Unit> callback) {
        createDialogCallback = callback;
        jniStartCreateDialogEvents("{}");
    }
    
    /**
     * Stops only the native stream; createDialogCallback keeps its last value until another add
     * replaces it.
     */
    public final void removeCreateDialogEventsCallback() {
        jniStopCreateDialogEvents("{}");
    }
    
    /**
     * Close and ShowModalDialog events carry no payload, so their callbacks take no argument.
     */
    public final void addCloseDialogEventsCallback(Function0<Unit> callback) {
        closeDialogCallback = callback;
        jniStartCloseDialogEvents("{}");
    }
    
    public final void addShowModalDialogEventsCallback(Function0<Unit> callback) {
        showModalDialogCallback = callback;
        jniStartShowModalDialogEvents("{}");
    }
    
    public final void removeShowModalDialogEventsCallback() {
        jniStopShowModalDialogEvents("{}");
    }
    
    public final void removeCloseDialogEventsCallback() {
        jniStopCloseDialogEvents("{}");
    }
    
    /**
     * The callback receives the ResizeDialogArgs found under "obj" in each ResizeDialog event.
     */
    public final void addResizeDialogEventsCallback(Function1<? super ResizeDialogArgs, Unit> callback) {
        resizeDialogCallback = callback;
        jniStartResizeDialogEvents("{}");
    }
    
    public final void removeResizeDialogEventsCallback() {
        jniStopResizeDialogEvents("{}");
    }
    
    public final void addSetDialogTitleEventsCallback(Function1<? super String, Unit> callback) {
        setDialogTitleCallback = callback;
        jniStartSetDialogTitleEvents("{}");
    }
    
    public final void removeSetDialogTitleEventsCallback() {
        jniStopSetDialogTitleEvents("{}");
    }
    
    public final void addResolveFilepathEventsCallback(Function1<? super String, Unit> callback) {
        resolveFilepathCallback = callback;
        jniStartResolveFilepathEvents("{}");
    }
    
    public final void removeResolveFilepathEventsCallback() {
        jniStopResolveFilepathEvents("{}");
    }
    
    public final void addReportErrorsEventsCallback(Function1<? super ReportErrorsArgs, Unit> callback) {
        reportErrorsCallback = callback;
        jniStartReportErrorsEvents("{}");
    }
    
    public final void removeReportErrorsEventsCallback() {
        jniStopReportErrorsEvents("{}");
    }
    
    /**
     * Sends "{}" as args. On error, the reply string goes through getJson().b with FabricError's
     * serializer and is cast, and its status and result become the two arguments of error. The
     * success reply string is ignored.
     */
    public final void dialogCreated(Function0<Unit> success, Function2 error) {
        jniDialogCreated("{}", new MessagingApiCallback() {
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
     * Args are built as {"isOK":X}, where X is the text returned by getJson().d for isOK with
     * BooleanSerializer; replies are handled as in dialogCreated.
     */
    public final void dialogClosed(boolean isOK, Function0<Unit> success, Function2 error) {
        jniDialogClosed("{\"isOK\":" + NativeHelpersKt.getJson().d(BooleanSerializer.INSTANCE, isOK) + "}",
                new MessagingApiCallback() {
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
     * Same shape as dialogClosed, with the text from getJson().d for fullpath, using
     * StringSerializer, placed under the key "fullpath".
     */
    public final void filepathResolved(String fullpath, Function0<Unit> success, Function2 error) {
        jniFilepathResolved("{\"fullpath\":" + NativeHelpersKt.getJson().d(StringSerializer.INSTANCE, fullpath) + "}",
                new MessagingApiCallback() {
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
     * One handler serves all seven event kinds; unregisterEventHandler removes it through native
     * code.
     */
    public final void registerEventHandler() {
        // Each event payload is a JSON object whose "obj" entry is handed to the matching callback.
        jniRegisterEventHandler(new EventCallback() {
            @Override
            public void onEvent(String name, String args) {
                // A null name makes the string switch throw NullPointerException before any case
                // is tried.
                switch (name) {
                    case "ResizeDialog": {
                        // The map is built from args before the listener check, so a malformed
                        // payload fails even when no resize listener is set.
                        Map<String, ResizeDialogArgs> map = (Map<String, ResizeDialogArgs>) NativeHelpersKt.getJson()
                                .b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, ResizeDialogArgs.Companion.serializer()));
                        // Copying the static slot into a local makes the null check and the invoke
                        // use the same reference, even if an add method reassigns the slot between
                        // them.
                        Function1<? super ResizeDialogArgs, Unit> callback = resizeDialogCallback;
                        if (callback != null) {
                            // MapsKt.getValue throws NoSuchElementException when "obj" is absent,
                            // for example when the payload is {}.
                            callback.invoke(MapsKt.getValue(map, "obj"));
                        }
                        return;
                    }
                    // The args are not read for this event; with no listener set, the event is
                    // simply dropped.
                    case "ShowModalDialog": {
                        Function0<Unit> callback = showModalDialogCallback;
                        if (callback != null) {
                            callback.invoke();
                        }
                        return;
                    }
                    case "ReportErrors": {
                        // Same pattern as ResizeDialog, with ReportErrorsArgs as the map value
                        // type.
                        Map<String, ReportErrorsArgs> map = (Map<String, ReportErrorsArgs>) NativeHelpersKt.getJson()
                                .b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, ReportErrorsArgs.Companion.serializer()));
                        Function1<? super ReportErrorsArgs, Unit> callback = reportErrorsCallback;
                        if (callback != null) {
                            callback.invoke(MapsKt.getValue(map, "obj"));
                        }
                        return;
                    }
                    case "ResolveFilepath": {
                        // ResolveFilepath, SetDialogTitle and CreateDialog all read "obj" from a
                        // String-to-String map.
                        Map<String, String> map = (Map<String, String>) NativeHelpersKt.getJson()
                                .b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE));
                        Function1<? super String, Unit> callback = resolveFilepathCallback;
                        if (callback != null) {
                            callback.invoke(MapsKt.getValue(map, "obj"));
                        }
                        return;
                    }
                    case "SetDialogTitle": {
                        Map<String, String> map = (Map<String, String>) NativeHelpersKt.getJson()
                                .b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE));
                        Function1<? super String, Unit> callback = setDialogTitleCallback;
                        if (callback != null) {
                            callback.invoke(MapsKt.getValue(map, "obj"));
                        }
                        return;
                    }
                    case "CreateDialog": {
                        Map<String, String> map = (Map<String, String>) NativeHelpersKt.getJson()
                                .b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE));
                        Function1<? super String, Unit> callback = createDialogCallback;
                        if (callback != null) {
                            callback.invoke(MapsKt.getValue(map, "obj"));
                        }
                        return;
                    }
                    case "CloseDialog": {
                        Function0<Unit> callback = closeDialogCallback;
                        if (callback != null) {
                            callback.invoke();
                        }
                        return;
                    }
                    default:
                        break;
                }
                // Reached only for names outside the seven cases. For example, "Foo" gives the
                // message "WebDCLHost unhandled event - Foo", thrown back to whoever invoked
                // onEvent.
                throw new IllegalArgumentException("WebDCLHost unhandled event - ".concat(name));
            }
        });
    }
    
    public final void unregisterEventHandler() {
        jniUnregisterEventHandler();
    }
}
