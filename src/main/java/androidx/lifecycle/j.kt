/*
 * Runs one of several suspend-lambda bodies, picked by the stage number fixed when the object is
 * built; stages 0 to 12 each have a branch, and any other stage falls through to the last one. A
 * call to invoke(p1, p2) first asks create for a fresh instance with the same stage and captured
 * value, then runs invokeSuspend on that instance. Each body finishes within that single call and
 * ignores the result passed in. Stages 3, 5, 6 and 8 return the body's value to the caller, while
 * every other stage returns Unit.
 */
package androidx.lifecycle

import app.cad.command.CanvasModeType as EditAccess
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.view.InputDevice
import android.view.MotionEvent
import app.cloud.ui.CloudSourcesViewModel
import app.cloud.ui.ExternalDrawingData
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCodeException
import com.evrinex.autocadws.R
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LaunchDarklyException
import app.analytics.ValueFlagEvent
import app.drawing.DrawingViewModel
import app.featureflags.LaunchDarklyFlags
import app.filebrowser.NewFileViewModel
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import app.editor.ReturnToRootScreen
import app.cloud2.CloudStorageManager
import app.cloud2.DocumentUriProvider
import app.cloud2.NonAcadSignInResult
import app.cloud2.FileType as ViewModeType
import app.pricing.BannerType
import app.result.Result.Failure
import app.result.Result.Success
import app.signin.SignInViewModel
import tasks.LaunchedTask
import app.input.InputSourceType
import app.xrefs.XrefResolver
import app.xrefs.XrefState

/** Bodies of several suspend lambdas; [stage] selects which one runs. */
class j : ho.j, Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch in create, invoke and invokeSuspend; it never changes after construction.
     */
    @JvmField
    val stage: Int

    /**
     * The value the lambda closed over, cast inside invokeSuspend to whatever type that stage
     * needs.
     */
    @JvmField
    val captured: Any?

    @JvmField
    var input: Any? = null

    /**
     * create uses this for stages 1 and 3, then fills input with the lambda argument.
     */
    constructor(captured: Any?, completion: kotlin.coroutines.Continuation<*>?, stage: Int) : super(2, completion) {
        this.stage = stage
        this.captured = captured
    }

    /**
     * create uses this for the other stages, copying input and captured from the template
     * instance.
     */
    constructor(input: Any?, captured: Any?, completion: kotlin.coroutines.Continuation<*>?, stage: Int) : super(2, completion) {
        this.stage = stage
        this.input = input
        this.captured = captured
    }

    /**
     * For stages other than 1 and 3, value is dropped and the new instance keeps the template's
     * input, so those bodies work only on what the template held.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> = when (stage) {
        // These two receive the lambda argument instead of a captured value.
        1, 3 -> j(captured, completion, stage).also { it.input = value }
        else -> j(input, captured, completion, stage)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = when (stage) {
        // In stage 3 the returned Boolean reaches the caller; in stage 2, for example, the caller
        // gets Unit no matter what the body did.
        3, 5, 6, 8 -> (create(p1, p2 as kotlin.coroutines.Continuation<*>) as j).invokeSuspend(Result.success(Unit))
        else -> {
            (create(p1, p2 as kotlin.coroutines.Continuation<*>) as j).invokeSuspend(Result.success(Unit))
            Unit
        }
    }

    /**
     * result is never read, because no branch resumes after a suspension.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (stage) {
            0 -> {
                (input as h0_2<Any?>).g(captured as Observer<Any?>)
                Unit
            }

            1 -> {
                val scope = input as kotlinx.coroutines.CoroutineScope
                val observer = captured as v_2
                val owner = observer.d
                // In the Lifecycle.State ordering only DESTROYED is below INITIALIZED, so the
                // observer is added unless the owner is already destroyed.
                if (owner.currentState.compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    owner.addObserver(observer)
                } else {
                    // When the owner is destroyed, the Job of the receiving scope is cancelled
                    // instead, which ends the coroutine that started this block.
                    val job = scope.coroutineContext[kotlinx.coroutines.Job]
                    job?.cancel(null)
                }
                Unit
            }

            2 -> {
                val event = input as MotionEvent
                val vm = captured as SignInViewModel
                try {
                    if (event.isFromSource(InputDevice.SOURCE_MOUSE)) {
                        // The stored flags make each input kind get reported once, even across
                        // many events; the flag is set only after the report call returns.
                        if (!vm.preferenceStorage.mouseAttached) {
                            vm.analyticsManager.reportInputSource(InputSourceType.MOUSE)
                            vm.preferenceStorage.mouseAttached = true
                        }
                    } else if (event.isFromSource(InputDevice.SOURCE_STYLUS)) {
                        if (!vm.preferenceStorage.stylusAttached) {
                            vm.analyticsManager.reportInputSource(InputSourceType.STYLUS)
                            vm.preferenceStorage.stylusAttached = true
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while reading the event or the preferences is handed to
                    // av.c_2.a.b together with the message, so the touch handling does not throw.
                    av.c_2.a.b("handleTouchEvent error", e)
                }
                Unit
            }

            3 -> {
                val current = input as f4.z_2
                val initialState = captured as f4.z_2
                // keepDropping is false when the starting state is an f4.b_2 or an f4.f_2.
                val keepDropping =
                    initialState !is f4.b_2 &&
                        initialState !is f4.f_2

                // The comparison is by identity: if the starting state is neither of those two
                // types and current is that same object, the result is true; an equal but distinct
                // object gives false.
                keepDropping && current === initialState
            }

            4 -> {
                (input as XrefResolver).resultState.m(captured as XrefState)
                Unit
            }

            5 -> try {
                val items = (input as CloudStorageManager).storage.listRoots()
                val selector = captured as Function1<Any?, Any?>?
                if (selector == null) {
                    // With no selector, every root goes through bo.l_2.a0 without filtering.
                    Success(bo.l_2.a0(items))
                } else {
                    val destination = ArrayList<CloudStorageItem>()
                    for (item in items) {
                        // Only items for which the selector returns true are kept, in the order
                        // listRoots gave them.
                        if (selector.invoke(item) as Boolean) {
                            destination.add(item)
                        }
                    }
                    Success(destination)
                }
            } catch (e: ErrorCodeException) {
                // Only ErrorCodeException becomes a Failure carrying its errorCode; any other
                // exception reaches the caller.
                av.c_2.a.c(e)
                Failure(e.errorCode)
            }

            6 -> {
                val client = (input as LaunchDarklyFlags).ldClient
                val context = captured as LDContext
                // The client checks the context and switches every instance to it; an invalid
                // context gives a failed future.
                val future = client.identify(context)

                // get blocks until identify completes; a failed future makes get throw
                // ExecutionException, which is not caught here.
                future.get()
            }

            7 -> {
                val vm = input as NewFileViewModel
                // A banner event is posted only while the device is online; offline, the
                // upgrade-offline message is shown instead.
                if (vm.connectivityMonitor.connected) {
                    val banner = captured as BannerType
                    vm.errorLiveData.m(ValueFlagEvent(DocumentUriProvider(banner)))
                } else {
                    NewFileViewModel.`showMessage$default`(vm, R.string.upgrade_offline_message, null, 30)
                }
                Unit
            }

            8 -> try {
                val resolver = (input as Context).contentResolver
                val uri = captured as Uri
                // Asks for just the display-name column, and use closes the cursor; the result is
                // null if the query returns no cursor or no row, or if any exception occurs.
                resolver
                    .query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null, null)
                    ?.use { cursor -> if (cursor.moveToFirst() && cursor.count >= 1) cursor.getString(0) else null }
            } catch (e: Exception) {
                av.c_2.a.c(e)
                null
            }

            9 -> {
                val vm = input as CloudSourcesViewModel
                val analytics = vm.analyticsManager
                // The storage-permission check decides both the reported value and whether the
                // drawing is opened.
                val isAscExternalDrawing = vm.hasStoragePermission()
                if (!isAscExternalDrawing) {
                    analytics.reportCanOpenInPlace(false)
                } else {
                    analytics.reportCanOpenInPlace(true)
                    // Passes a LaunchedTask built from the captured ExternalDrawingData and this
                    // view model to bp.f0_2.w, along with viewModelScope.
                    bp.f0_2.w(
                        vm.viewModelScope,
                        null,
                        0,
                        LaunchedTask(captured as ExternalDrawingData, vm, null, 25),
                        3,
                    )
                }
                Unit
            }

            10 -> {
                (input as CloudSourcesViewModel).errorEvent.setValue(ValueFlagEvent(captured as Int))
                Unit
            }

            11 -> {
                val vm = input as DrawingViewModel
                val bannerError = vm.errorLive
                // The view model stops receiving connectivity callbacks before either sign-in
                // outcome is handled.
                vm.connectivityListener.items.remove(vm)

                val entityType = captured as String
                val errorMessage: ValueFlagEvent<Any> =
                    if (entityType == "ACAD360") {
                        vm.onAcadSignIn()

                        vm.accountManager.removeAccount()
                        with(vm.analyticsManager) {
                            reportSignOutSuccess(false)
                            appLaunchTime = System.currentTimeMillis()
                        }

                        // This reads currentAccount after removeAccount has already been called.
                        vm.prefs.lastLoggedInUser = vm.currentAccount.email

                        ValueFlagEvent(ReturnToRootScreen())
                    } else {
                        ValueFlagEvent(NonAcadSignInResult())
                    }

                bannerError.postValue(errorMessage)
                Unit
            }

            12 -> {
                val vm = input as DrawingViewModel
                val items = vm.accountManager.featureList
                val mode = captured as EditAccess

                // NONE rebuilds the current mode with the writable flag set to false. Any mode
                // that is not a DirectEditMode is cast to ResolveUiState so that its reason is
                // kept.
                if (mode == EditAccess.NONE) {
                    val newMode = if (vm.canvasMode is app.cloud2.DirectEditMode) {
                        app.cloud2.DirectEditMode(false, vm.isSignedIn, items)
                    } else {
                        app.cloud2.ResolveUiState(
                            (vm.canvasMode as app.cloud2.ResolveUiState).reason,
                            false, vm.isSignedIn,
                            items,
                        )
                    }
                    vm.onChangedCanvas(newMode)
                } else {
                    val canvasMode = vm.canvasMode
                    // This check comes first: for example, EDITABLE arriving while the canvas is a
                    // read-only ResolveUiState keeps the ResolveUiState and its reason and only
                    // sets writable to true, rather than switching to DirectEditMode.
                    if (canvasMode is app.cloud2.ResolveUiState && !canvasMode.writable) {
                        vm.onChangedCanvas(
                            app.cloud2.ResolveUiState(canvasMode.reason, true, vm.isSignedIn, items),
                        )
                    } else if (mode == EditAccess.EDITABLE) {
                        // Reached only when the canvas is not a read-only ResolveUiState.
                        vm.onChangedCanvas(
                            app.cloud2.DirectEditMode(true, vm.isSignedIn, items),
                        )
                    } else if (mode == EditAccess.VIEW_ONLY) {
                        // Any other mode value leaves the canvas unchanged.
                        vm.onChangedCanvas(
                            app.cloud2.ResolveUiState(ViewModeType.VIEW_ONLY_TRACE, true, vm.isSignedIn, items),
                        )
                    }
                }
                Unit
            }

            else -> {
                // Same online/offline split as stage 7, but here the offline message goes through
                // toolbarLive on the DrawingViewModel.
                val vm = input as DrawingViewModel
                if (vm.connectivityMonitor.connected) {
                    vm.errorLive.setValue(ValueFlagEvent(DocumentUriProvider(captured as BannerType)))
                } else {
                    vm.toolbarLive.setValue(ValueFlagEvent(R.string.upgrade_offline_message))
                }
                Unit
            }
        }
    }
}
