/*
 * Ten unrelated coroutine bodies share one SuspendLambda class, and the int kind selects which one
 * runs. create copies the three captured values into a fresh instance of the same kind, and invoke
 * then runs that instance's invokeSuspend with Unit. The bodies cover several tasks: handling a
 * device connection state for the palettes view model, committing a cloud version and reading
 * local item info as Result values, copying an asset to a file, reading one long column from a
 * content URI, writing a file's bytes to a content URI, opening a document or showing an offline
 * error, reporting a drawing open failure, and rebuilding a consent toggle map. No body here
 * suspends; each one finishes inside a single invokeSuspend call.
 */
package app.cloud;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.actions.ConnectorRemoveAction;
import app.actions.PalettesViewModel;
import app.analytics.AnalyticsReporter;
import app.analytics.ValueFlagEvent;
import app.bluetooth.ConnectionManager;
import app.cloud.ui.CloudSourcesViewModel;
import kotlin.collections.MapsKt;
import app.common.NumberField;
import app.connection.ConnectionState;
import consent.model.ConsentCopies;
import consent.model.ConsentCopy;
import consent.model.Preference2;
import app.drawing.DrawingViewModel;
import app.filebrowser.ErrorType;
import kotlin.io.CloseableKt;
import json.JsonConfiguration;
import logging.Logger3;
import app.cloud2.CloudStorageManager;
import app.cloud2.DistoDevicesStatus;
import app.cloud2.DocumentUriProvider;
import app.cloud2.ThrottleGate;
import app.cloud2.ValueEvent;
import app.cloud2.ViewConfig;
import app.pricing.BannerType;
import io.ktor.util.reflect.TypeInfo;
import app.result.Result.Failure;
import app.result.Result;
import app.result.Result.Success;
import app.preferences2.PreferenceStorage;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import app.ui3.CloudItemUtils;
import com.google.common.io.ByteStreams;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCodeException;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums;

import io.ktor.utils.io.ByteReadChannel;
import io.ktor.utils.io.jvm.javaio.BlockingKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class CloudTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the body in create, invoke and invokeSuspend; it must match the types stored in the
     * three fields below, or the casts in create fail.
     */
    public final int kind;
    /**
     * First captured value; its type depends on kind, for example ByteReadChannel for 0,
     * ConnectionState for 1, CloudStorageManager for 2 and 3, Context for 4 to 6.
     */
    public final Object argument;
    public final Object extra;
    /**
     * Second captured value; the constructor's second argument lands here, not in extra, so
     * argument order is argument, receiver, extra.
     */
    public final Object receiver;

    public CloudTaskCoroutine(Object obj, Object obj2, Object obj3, Continuation continuation, int i) {
        // Arity 2 matches Function2: a coroutine scope and a continuation.
        super(2, continuation);
        this.kind = i;
        this.argument = obj;
        this.receiver = obj2;
        this.extra = obj3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope passed as obj is ignored; only the new continuation and the captured values
        // are carried over, each cast to the type its kind expects.
        switch (this.kind) {
            case 0:
                return new CloudTaskCoroutine((ByteReadChannel) this.argument, (TypeInfo) this.receiver, (JsonConfiguration) this.extra, continuation, 0);
            case 1:
                return new CloudTaskCoroutine((ConnectionState) this.argument, (PalettesViewModel) this.receiver, (ConnectionManager) this.extra, continuation, 1);
            case 2:
                return new CloudTaskCoroutine((CloudStorageManager) this.argument, (CloudStorageVersion) this.receiver, (Map) this.extra, continuation, 2);
            case 3:
                return new CloudTaskCoroutine((CloudStorageManager) this.argument, (String) this.receiver, (String) this.extra, continuation, 3);
            case 4:
                return new CloudTaskCoroutine((Context) this.argument, (String) this.receiver, (File) this.extra, continuation, 4);
            case 5:
                return new CloudTaskCoroutine((Context) this.argument, (Uri) this.receiver, (String) this.extra, continuation, 5);
            case 6:
                return new CloudTaskCoroutine((Context) this.argument, (Uri) this.receiver, (File) this.extra, continuation, 6);
            case 7:
                return new CloudTaskCoroutine((CloudSourcesViewModel) this.argument, (BannerType) this.receiver, (String) this.extra, continuation, 7);
            case 8:
                return new CloudTaskCoroutine((DrawingViewModel) this.argument, (ErrorCode) this.receiver, (CloudStorageVersion) this.extra, continuation, 8);
            default:
                return new CloudTaskCoroutine((SnapshotStateMap) this.argument, (ConsentCopies) this.receiver, (Map) this.extra, continuation, 9);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Kinds 1, 7, 8 and 9 discard the body's value and return Unit; kinds 2 to 6 return it, so
        // callers get a Result, Boolean, Long, Unit or null.
        switch (this.kind) {
            case 0:
                ((CloudTaskCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                throw null;
            case 1:
                CloudTaskCoroutine cloudTaskCoroutine = (CloudTaskCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                cloudTaskCoroutine.invokeSuspend(unit);
                return unit;
            case 2:
                return ((CloudTaskCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((CloudTaskCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((CloudTaskCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((CloudTaskCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((CloudTaskCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 7:
                CloudTaskCoroutine coroutine = (CloudTaskCoroutine) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                coroutine.invokeSuspend(unit2);
                return unit2;
            case 8:
                CloudTaskCoroutine coroutine2 = (CloudTaskCoroutine) create(coroutineScope, continuation);
                Unit unit3 = Unit.INSTANCE;
                coroutine2.invokeSuspend(unit3);
                return unit3;
            default:
                CloudTaskCoroutine coroutine3 = (CloudTaskCoroutine) create(coroutineScope, continuation);
                Unit unit4 = Unit.INSTANCE;
                coroutine3.invokeSuspend(unit4);
                return unit4;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Unit unit = Unit.INSTANCE;
            switch (this.kind) {
                case 0: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Each body first passes the resume value to NumberField.throwIfFailed before
                    // doing any work.
                    NumberField.throwIfFailed(obj);
                    ByteReadChannel channel = (ByteReadChannel) this.argument;
                    Intrinsics.checkNotNullParameter(channel, "<this>");
                    BlockingKt.toInputStream(channel, null);
                    Intrinsics.checkNotNullParameter((TypeInfo) this.receiver, "<this>");
                    Collections.EMPTY_LIST.get(0).getClass();
                    throw new ClassCastException();
                }
                case 1: {
                    // The connection manager supplies the device id and is handed to the retry and
                    // reconnect actions built below.
                    ConnectionManager distoDevice = (ConnectionManager) this.extra;
                    PalettesViewModel palettesViewModel = (PalettesViewModel) this.receiver;
                    CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    NumberField.throwIfFailed(obj);
                    ConnectionState connectionState = (ConnectionState) this.argument;
                    // Disconnect notices for the same device are rate limited
                    if (connectionState == ConnectionState.DISCONNECTED) {
                        ThrottleGate rateLimiter = palettesViewModel.distoConnectionRateLimiter;
                        String deviceId = distoDevice.deviceId;
                        Intrinsics.checkNotNullExpressionValue(deviceId, "getDeviceID(...)");
                        // When the gate refuses this device id, the coroutine returns at once, so
                        // no message, analytics or location update is produced for that notice.
                        if (!rateLimiter.tryAcquire(deviceId)) {
                            return unit;
                        }
                    }
                    // The branches follow enum ordinals: 0 is the success path at the final else,
                    // 1 the failed-connection path, 2 the disconnected message; any other ordinal
                    // does nothing, and reordering ConnectionState would change which branch runs.
                    int ordinal2 = connectionState.ordinal();
                    if (ordinal2 != 0) {
                        if (ordinal2 != 1) {
                            if (ordinal2 == 2) {
                                palettesViewModel.reportLocationEnabled(false);
                                // The reconnect button runs ConnectorRemoveAction with variant 1,
                                // while the failed-connection message below uses variant 0.
                                palettesViewModel.errorMessage.setValue(new ValueFlagEvent(
                                    new ViewConfig(R.string.leica_disconnected_message, null, Integer.valueOf(R.string.leica_disconnected_reconnect),
                                        new ConnectorRemoveAction(palettesViewModel, distoDevice, 1), 18)
                                ));
                            }
                        } else {
                            AnalyticsReporter analyticsReporter2 = palettesViewModel.analyticsManager;
                            DistoDevicesStatus distoDevicesStatus2 = (DistoDevicesStatus) palettesViewModel.isConnected.getValue();
                            int ordinal;
                            // A missing status counts as zero devices in the analytics payload.
                            if (distoDevicesStatus2 != null) {
                                ordinal = distoDevicesStatus2.devices.size();
                            } else {
                                ordinal = 0;
                            }
                            analyticsReporter2.getClass();
                            // Reports a failed connection with the device count taken from
                            // isConnected, for example 3 when the status lists three devices.
                            analyticsReporter2.reportOperationStatus(
                                AnalyticsEnums.component.none,
                                R.string.event_key_operation_leica_disto_device_connection,
                                AnalyticsEnums.operationStatus.fail,
                                MapsKt.mapOf(new Pair("Number Of Distos Scanned", Integer.valueOf(ordinal)))
                            );
                            palettesViewModel.reportLocationEnabled(false);
                            palettesViewModel.errorMessage.setValue(new ValueFlagEvent(
                                new ViewConfig(R.string.leica_failed_connect, null, Integer.valueOf(R.string.leica_fail_retry),
                                    new ConnectorRemoveAction(palettesViewModel, distoDevice, 0), 18)
                            ));
                        }
                    } else {
                        // On success the device id is stored as the last connected device before
                        // the confirmation message and the success analytics are sent.
                        palettesViewModel.reportLocationEnabled(true);
                        PreferenceStorage prefs = palettesViewModel.prefs;
                        String deviceId = distoDevice.deviceId;
                        Intrinsics.checkNotNullExpressionValue(deviceId, "getDeviceID(...)");
                        prefs.getClass();
                        // Writes through the preference delegate at index 17 of the delegated
                        // property table, which must stay aligned with the
                        // distoLastConnectedDevice property.
                        prefs.distoLastConnectedDevice$delegate.setValue(prefs, PreferenceStorage.$$delegatedProperties[17], deviceId);
                        palettesViewModel.errorMessage.setValue(new ValueFlagEvent(
                            new ViewConfig(R.string.leica_connected_message, null, null, null, 30)));
                        AnalyticsReporter analyticsReporter = palettesViewModel.analyticsManager;
                        DistoDevicesStatus distoDevicesStatus = (DistoDevicesStatus) palettesViewModel.isConnected.getValue();
                        int count = 0;
                        if (distoDevicesStatus != null) {
                            count = distoDevicesStatus.devices.size();
                        }
                        analyticsReporter.getClass();
                        analyticsReporter.reportOperationStatus(
                            AnalyticsEnums.component.none, R.string.event_key_operation_leica_disto_device_connection,
                            AnalyticsEnums.operationStatus.success,
                            MapsKt.mapOf(new Pair("Number Of Distos Scanned", Integer.valueOf(count)))
                        );
                    }
                    return unit;
                }
                case 2: {
                    CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    NumberField.throwIfFailed(obj);
                    Result valueOf;
                    try {
                        if (false) {
                            throw (ErrorCodeException) null;
                        }
                        ((CloudStorageManager) this.argument).storage.commitVersion((CloudStorageVersion) this.receiver, false, (Map) this.extra);
                        valueOf = new Success(unit);
                    } catch (ErrorCodeException e) {
                        Logger3.TREE.error(e);
                        valueOf = new Failure(e.getErrorCode());
                    }
                    return valueOf;
                }
                case 3: {
                    CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    NumberField.throwIfFailed(obj);
                    Result valueOf;
                    try {
                        if (false) {
                            throw (ErrorCodeException) null;
                        }
                        // Looks up the item in local storage by the two strings; success wraps the
                        // item, which may be null, and error codes are handled as in kind 2.
                        CloudStorageItem itemInfoFromLocal = ((CloudStorageManager) this.argument).storage
                            .getItemInfoFromLocal((String) this.receiver, (String) this.extra);
                        valueOf = new Success(itemInfoFromLocal);
                    } catch (ErrorCodeException e) {
                        Logger3.TREE.error(e);
                        valueOf = new Failure(e.getErrorCode());
                    }
                    return valueOf;
                }
                case 4: {
                    CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    NumberField.throwIfFailed(obj);
                    // Stays true only when open, copy and both closes complete; any Exception is
                    // logged and the result becomes false instead of propagating.
                    boolean copied = true;
                    try {
                        // Opens the asset named by receiver and streams it into the file held in
                        // extra, replacing whatever the file held.
                        InputStream inputStream = ((Context) this.argument).getAssets().open((String) this.receiver);
                        File file = (File) this.extra;
                        try {
                            FileOutputStream outputStream = new FileOutputStream(file);
                            try {
                                Intrinsics.checkNotNull(inputStream);
                                ByteStreams.copy(inputStream, outputStream);
                            } catch (Throwable th4) {
                                // closeFinally closes the stream while keeping the original
                                // exception primary; the output is closed before the input on both
                                // paths.
                                CloseableKt.closeFinally(outputStream, th4);
                                throw th4;
                            }
                            outputStream.close();
                        } catch (Throwable th5) {
                            CloseableKt.closeFinally(inputStream, th5);
                            throw th5;
                        }
                        inputStream.close();
                    } catch (Exception e2) {
                        Logger3.TREE.error(e2);
                        copied = false;
                    }
                    return copied;
                }
                case 5: {
                    CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    NumberField.throwIfFailed(obj);
                    try {
                        // Queries only the single column named in extra, so index 0 below always
                        // refers to that column.
                        Cursor query = ((Context) this.argument).getContentResolver()
                            .query((Uri) this.receiver, new String[]{(String) this.extra}, null, null, null, null);
                        // The result is null in three cases: the resolver returns no cursor, the
                        // cursor is empty, or any Exception is raised; it is logged in the last
                        // case.
                        if (query == null) {
                            return null;
                        }
                        Long value;
                        try {
                            // Reads the first row only; a row holding 1024 in that column yields
                            // Long 1024, and more rows are ignored.
                            value = (query.moveToFirst() && query.getCount() >= 1) ? Long.valueOf(query.getLong(0)) : null;
                        } catch (Throwable th6) {
                            CloseableKt.closeFinally(query, th6);
                            throw th6;
                        }
                        query.close();
                        return value;
                    } catch (Exception e5) {
                        Logger3.TREE.error(e5);
                        return null;
                    }
                }
                case 6: {
                    CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    NumberField.throwIfFailed(obj);

                    // Opens the target for writing in "w" mode; exceptions from here are not
                    // caught and propagate to the caller.
                    ParcelFileDescriptor openFileDescriptor = ((Context) this.argument).getContentResolver()
                        .openFileDescriptor((Uri) this.receiver, "w");
                    // Returns Unit after a full write, or null when the resolver hands back no
                    // descriptor.
                    if (openFileDescriptor != null) {
                        File file = (File) this.extra;
                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(openFileDescriptor.getFileDescriptor());
                            try {
                                // Reads the whole source file into memory and writes it in one
                                // call, so memory use grows with file size.
                                fileOutputStream.write(FilesKt.readBytes(file));
                            } catch (Throwable th8) {
                                Throwable th9 = th8;
                                try {
                                    // The rethrow lets the inner catch close the stream with the
                                    // original throwable attached before propagating it; the
                                    // descriptor is closed the same way one level out.
                                    throw th9;
                                } catch (Throwable th10) {
                                    CloseableKt.closeFinally(fileOutputStream, th9);
                                    throw th10;
                                }
                            }
                            fileOutputStream.close();
                        } catch (Throwable th11) {
                            Throwable th12 = th11;
                            try {
                                throw th12;
                            } catch (Throwable th13) {
                                CloseableKt.closeFinally(openFileDescriptor, th12);
                                throw th13;
                            }
                        }
                        openFileDescriptor.close();
                        return unit;
                    }
                    return null;
                }
                case 7: {
                    CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    NumberField.throwIfFailed(obj);
                    CloudSourcesViewModel cloudSourcesViewModel = (CloudSourcesViewModel) this.argument;
                    // Reads the current connectivity flag once; when online it emits a one-shot
                    // event carrying the banner type and the string, and when offline it shows the
                    // offline error and emits nothing.
                    if (cloudSourcesViewModel.connectivityMonitor.connected) {
                        cloudSourcesViewModel.events.j(
                            new ValueFlagEvent(new DocumentUriProvider((BannerType) this.receiver, (String) this.extra)));
                    } else {
                        cloudSourcesViewModel.showOfflineError();
                    }
                    return unit;
                }
                case 8: {
                    CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    NumberField.throwIfFailed(obj);
                    DrawingViewModel drawingViewModel = (DrawingViewModel) this.argument;
                    // The general error event is posted before the failure is reported, so
                    // observers see it even if reporting throws.
                    drawingViewModel.errorLive.j(
                        new ValueFlagEvent(new ValueEvent(ErrorType.GENERAL)));
                    ErrorCode errorCode = (ErrorCode) this.receiver;
                    String string;
                    // A canceled error is reported with a fixed text; every other code uses the
                    // text from CloudItemUtils.describeError.
                    if (CloudItemUtils.isCanceledError(CloudItemUtils.getInternalCode(errorCode))) {
                        string = "Aborted by user";
                    } else {
                        string = CloudItemUtils.describeError(errorCode);
                    }
                    // The item of the failed version is reported with true and an empty map of
                    // extra properties.
                    drawingViewModel.reportOpenFailure(((CloudStorageVersion) this.extra).getItem(), true, string, MapsKt.emptyMap());
                    return unit;
                }
                default: {
                    CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    NumberField.throwIfFailed(obj);
                    SnapshotStateMap clickAction = (SnapshotStateMap) this.argument;
                    // Clearing first drops ids that are no longer among the copies, so the map
                    // ends up holding exactly one entry per distinct consent id.
                    clickAction.clear();

                    ConsentCopies consentCopies = (ConsentCopies) this.receiver;
                    Map map = (Map) this.extra;

                    // A stored opt-in choice wins over the copy's prechecked default
                    for (ConsentCopy consentCopy : (Iterable<ConsentCopy>) consentCopies.copies) {
                        Preference2 preference2 = (Preference2) map.get(consentCopy.consentId);
                        Boolean bool;
                        // For example, a stored opt-in of false overrides a prechecked true and
                        // yields false; when no preference is stored, or its optIn is null, the
                        // prechecked value is used.
                        if (preference2 == null || (bool = preference2.optIn) == null) {
                            bool = consentCopy.prechecked;
                        }

                        // If two copies share a consent id, the later copy's value overwrites the
                        // earlier one.
                        clickAction.put(consentCopy.consentId, bool);
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable is rethrown with its original type, including checked I/O exceptions
            // from kinds 4 to 6.
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets checked exceptions from the I/O calls propagate without a throws clause
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is not checked at run time, so the original throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
