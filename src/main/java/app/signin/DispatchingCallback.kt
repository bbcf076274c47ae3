/*
 * Implements many callback and listener interfaces in one class, where the `kind` chosen at
 * construction decides which branch each override runs and `payload` is cast to the receiver that
 * branch expects. The branches cover activity results for photo capture and web file choosing,
 * window-inset layout for sign-in and bottom-bar screens, and Google Drive sign-in and sign-out
 * task results. They also cover Crashlytics component wiring, transactional jobs on the event
 * store, and a gzip JSON POST in `g`. Because each cast is tied to `kind`, a `kind` that doesn't
 * match the payload's type fails with ClassCastException only when the callback fires, not at
 * construction.
 */
package app.signin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.o1_2
import app.cad.command.AttachedImage
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0
import com.evrinex.autocad.crosscloudfs.googledrive.AccountLoginHandler
import com.evrinex.autocad.crosscloudfs.googledrive.GDriveProvider
import com.evrinex.autocad.crosscloudfs.googledrive.GoogleDriveAuthenticator
import com.evrinex.autocadws.R
import com.evrinex.autocadws.ui.RootActivity
import com.box.sdk.BoxAPIConnection
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.internal.measurement.r4_2
import com.google.android.gms.internal.play_billing.j3_2
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.ndk.CrashlyticsNdkRegistrar
import com.google.firebase.encoders.EncodingException
import com.launchdarkly.sdk.android.h0_2
import app.analytics.ValueFlagEvent
import filemanager.FileManagerFragment
import gq.i0_2
import okhttp3.Response as o0_2
import gq.s0_2
import helpers.FileManagerHelpers
import intents.IntentUtils
import app.cloud2.FileSourceType
import app.cloud2.RetryEvent
import panels.BottomBarFragment
import photos.AttachPhotoFragment
import app.cloud.ui.CloudSourceFragment
import app.cloud.ui.LogoutErrorCallback
import app.cloud.ui.SourcesFragment
import androidx.core.view.WindowInsetsCompat as z1_2
import util.LogMessages
import util.UriUtils
import web.WebViewFragment
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Single callback type whose behaviour is selected by [kind]; [payload] is the captured receiver.
 */
class DispatchingCallback(
    val kind: Int,
    val payload: Any?,
) : androidx.core.view.OnApplyWindowInsetsListener, com.google.android.gms.tasks.OnSuccessListener<Any?>, com.google.android.gms.tasks.OnFailureListener, ih.c_2, gq.b_2, wj.c_2, hk.a_2<Any?>, ih.a_2<Any?, Any?>,
    ih.f_2<Any?, Any?>, o1_2, n5.j, androidx.activity.result.ActivityResultCallback<Any?>, bg.a_2<Any?> {

    /**
     * Kind 22 receives the camera capture's Boolean result, while every other kind treats the
     * result as a file-chooser reply for a WebViewFragment.
     */
    override fun onActivityResult(o: Any?) {
        when (kind) {
            22 -> {
                val fragment = payload as AttachPhotoFragment
                val success = o as Boolean
                val cameraUri = fragment.attachViewModel.cameraImageUri
                if (cameraUri != null) {
                    // The pending camera URI is cleared before `success` is checked, so a
                    // cancelled capture also consumes it and a repeated result then finds null and
                    // does nothing.
                    fragment.attachViewModel.cameraImageUri = null
                    if (success) {
                        fragment.mainViewModel.state.cameraUsed = true
                        fragment.attachViewModel.attachImage(AttachedImage.Camera, cameraUri)
                    }
                }
            }
            else -> {
                val fragment = payload as WebViewFragment
                val result = o as f.a_2
                // `d` carries the result code and `e` the returned Intent, which may be null even
                // when the code is OK.
                if (result.d == Activity.RESULT_OK) {
                    val data = result.e
                    val uriArray: Array<Uri> = if (data != null) {
                        // A multi-select arrives as clipData and becomes one Uri per item, so
                        // three picked files give a three-element array; a single pick falls back
                        // to `data.data`, which is asserted non-null.
                        data.clipData?.let { clipData ->
                            (0 until clipData.itemCount).map { i ->
                                clipData.getItemAt(i).uri
                            }.toTypedArray()
                        } ?: arrayOf(data.data!!)
                    } else {
                        arrayOf()
                    }
                    // The pending file callback gets an answer on every path, with an empty array
                    // when the result isn't OK or carries no Intent.
                    fragment.filePathCallback?.onReceiveValue(uriArray)
                } else {
                    fragment.filePathCallback?.onReceiveValue(arrayOf())
                }
            }
        }
    }

    /**
     * Kinds 6 and 11 build the component through the matching Crashlytics registrar, and any other
     * kind returns the payload itself as the provided value.
     */
    override fun b(container: jm.s_2): Any? = when (kind) {
        6 -> CrashlyticsRegistrar.a(payload as CrashlyticsRegistrar, container)
        11 -> CrashlyticsNdkRegistrar.a(payload as CrashlyticsNdkRegistrar, container)
        else -> payload
    }

    /**
     * Ignores `kind` and always delegates to the Box connection with the route and response.
     */
    override fun c(route: s0_2, response: o0_2): i0_2? =
        BoxAPIConnection.b(payload as BoxAPIConnection, route, response)

    /**
     * Kind 7 hands the provider to the native-component proxy, and any other kind hands it to the
     * remote-config path with the payload as listener.
     */
    override fun d(provider: com.google.firebase.inject.Provider<Any?>) {
        when (kind) {
            7 -> CrashlyticsNativeComponentDeferredProxy.b(payload as CrashlyticsNativeComponentDeferredProxy, provider)
            else -> RemoteConfigDeferredProxy.a(payload as CrashlyticsRemoteConfigListener, provider)
        }
    }

    override fun e() {
        val fragment = payload as SourcesFragment
        // A refresh starts only when the loading flag isn't `true`, so null counts as idle and a
        // request made during a load is dropped.
        if (fragment.viewModel.isLoading.e() != true) {
            fragment.viewModel.refresh()
        }
    }

    /**
     * Each kind runs its statements inside one database transaction and ends it in `finally`, so
     * an exception rolls back without leaving the transaction open.
     */
    override fun execute(): Any? = when (kind) {
        26 -> {
            val store = (payload as ac.q_2).i as ag.l_2
            val db = store.c()
            db.beginTransaction()
            try {
                // Clearing the dropped-event rows and stamping the upload time share one
                // transaction, so either both take effect or neither does; the timestamp comes
                // from `store.e.c()`.
                db.compileStatement("DELETE FROM log_event_dropped").execute()
                db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.e.c())
                    .execute()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
            null
        }
        27 -> {
            val store = payload as ag.l_2
            wf.b_2.e
            // The builder starts with a null `d` and `k`, an empty list in `e` and an empty string
            // in `n`, and is then handed with `map` and the store to the row handler `ag.i_2`.
            val builder = wf.a_2(0)
            builder.d = null
            builder.e = ArrayList()
            builder.k = null
            builder.n = ""
            val map = HashMap<Any?, Any?>()
            val db = store.c()
            db.beginTransaction()
            try {
                // The cursor result is cast to `wf.b_2` and returned only after the transaction is
                // marked successful.
                val metrics = ag.l_2.n(
                    db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>()),
                    ag.i_2(store, map, builder, 2)
                ) as wf.b_2
                db.setTransactionSuccessful()
                metrics
            } finally {
                db.endTransaction()
            }
        }
        28 -> {
            val store = payload as ag.l_2
            // Cutoff is now minus `store.n.d`; for example, now = 1,000,000 and d = 600,000 counts
            // and deletes events stamped before 400,000.
            val cutoff = store.e.c() - store.n.d
            val db = store.c()
            db.beginTransaction()
            try {
                val args = arrayOf(cutoff.toString())
                val cursor = db.rawQuery(
                    "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                    args)
                try {
                    // Per-transport counts are reported as MESSAGE_TOO_OLD before the delete, and
                    // the delete reuses the same cutoff argument inside the transaction, so the
                    // counts describe the rows removed.
                    while (cursor.moveToNext()) {
                        val i = cursor.getInt(0)
                        val string = cursor.getString(1)
                        store.i(i.toLong(), wf.d_2.MESSAGE_TOO_OLD, string)
                    }
                } finally {
                    cursor.close()
                }

                val delete = db.delete(
                    "events", "timestamp_ms < ?", args)
                db.setTransactionSuccessful()
                // Returns the number of deleted rows as this kind's result.
                delete
            } finally {
                db.endTransaction()
            }
        }
        else -> {
            // The default kind collects every transport context that still has at least one event,
            // then schedules each one.
            val initializer = payload as wf.a_2
            val db = (initializer.e as ag.l_2).c()
            db.beginTransaction()
            val contexts = try {
                val cursor = db.rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf<String>())
                val result = try {
                    val list = ArrayList<tf.i_2>()
                    while (cursor.moveToNext()) {
                        val contextBuilder = tf.i_2.a()
                        contextBuilder.K(cursor.getString(1))
                        contextBuilder.k = dg.a_2.b(cursor.getInt(2))
                        val extras = cursor.getString(3)
                        // Extras are stored as Base64 text and decoded with default flags, while a
                        // null column stays null.
                        contextBuilder.e = if (extras == null) null else Base64.decode(extras, 0)
                        list.add(contextBuilder.n())
                    }
                    list
                } finally {
                    cursor.close()
                }
                db.setTransactionSuccessful()
                result
            } finally {
                db.endTransaction()
            }
            // Scheduling runs only after `endTransaction`, so the `h` calls happen outside the
            // database transaction, each with arguments 1 and false.
            for (context in contexts) {
                (initializer.k as y1.s1_2).h(context, 1, false)
            }
            null
        }
    }

    /**
     * Kind 17 posts a retry event to the root activity, and any other kind treats the bundle as an
     * external-URI request for a cloud source.
     */
    override fun f(bundle: Bundle, requestKey: String) {
        when (kind) {
            17 -> {
                val activity = payload as RootActivity
                activity.viewModel.events.m(ValueFlagEvent(RetryEvent()))
            }
            else -> {
                val fragment = payload as CloudSourceFragment
                val externalUri = bundle.getParcelable<Intent>("EXTERNAL_URI_KEY")
                // The trigger entry is mandatory, so a bundle without it throws, whereas a missing
                // URI is passed on as null.
                val externalTrigger = bundle.getParcelable<Parcelable>("EXTERNAL_TRIGGER_KEY")!! as FileSourceType
                val fileManager = fragment.requireParentFragment() as FileManagerFragment
                fragment.viewModel

                if (externalUri != null) {
                    val uri = IntentUtils.getUri(externalUri)
                    // An app URI whose path is exactly "/mobileredirect" ends handling here, so
                    // the view model never sees it.
                    if (uri != null && UriUtils.isAppUri(uri) && uri.path.toString() == "/mobileredirect") {
                        return
                    }
                }

                fragment.viewModel.handleExternalUri(
                    externalUri,
                    externalTrigger,
                    FileManagerHelpers.currentFolder(fileManager),
                    null,
                    false,
                )
            }
        }
    }

    /**
     * Posts the request's JSON body gzip-compressed to `request.d` and returns an `r4_2` of status
     * code, redirect URL or null, and next-request delay.
     */
    @Throws(IOException::class)
    fun g(request: km.b_2): r4_2 {
        val backend = payload as rf.b_2
        val url = request.d as URL
        val requestTag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(requestTag, Log.INFO)) {
            Log.i(requestTag, String.format("Making request to: %s", url))
        }
        val uRLConnection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 s, while the read timeout comes from `backend.g`.
        uRLConnection.connectTimeout = 30000
        uRLConnection.readTimeout = backend.g
        uRLConnection.doOutput = true
        // Redirects aren't followed, so a 301/302/307 reaches the end of this method and its
        // Location is returned to the caller.
        uRLConnection.instanceFollowRedirects = false
        uRLConnection.requestMethod = "POST"
        uRLConnection.setRequestProperty(
            "User-Agent",
            String.format("datatransport/3.1.9 android/%s", ""))
        uRLConnection.setRequestProperty("Content-Encoding", "gzip")
        uRLConnection.setRequestProperty("Content-Type", "application/json")
        uRLConnection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.k as String?
        if (apiKey != null) {
            uRLConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The body is encoded straight into the gzip stream, and closing both `use` blocks
            // writes the gzip trailer before the response code is read.
            uRLConnection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoderHolder = backend.a
                    val body = request.e as sf.j
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val config = encoderHolder.e as dk.d_2
                    val encoder = dk.e_2(writer, config.a, config.b, config.c, config.d)
                    encoder.h(body)
                    encoder.j()
                    encoder.b.flush()
                }
            }
        } catch (e: ConnectException) {
            // Write-stage failures never propagate: connection and unknown-host errors map to 500,
            // and encoding and other IO errors map to 400, each with no redirect and zero delay.
            h0_2.s("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return r4_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            h0_2.s("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return r4_2(500, null, 0L)
        } catch (e: EncodingException) {
            h0_2.s("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return r4_2(400, null, 0L)
        } catch (e: IOException) {
            h0_2.s("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return r4_2(400, null, 0L)
        }

        // Reading the response code completes the exchange, and every later branch depends on it.
        val responseCode = uRLConnection.responseCode
        val statusTag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        h0_2.q(
            "CctTransportBackend",
            "Content-Type: %s",
            uRLConnection.getHeaderField("Content-Type"))
        h0_2.q(
            "CctTransportBackend",
            "Content-Encoding: %s",
            uRLConnection.getHeaderField("Content-Encoding"))
        // A 200 parses the body, any other non-redirect code such as 404 returns (404, null, 0),
        // and 301, 302 and 307 fall through to the Location handling.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) return r4_2(responseCode, null, 0L)
            return uRLConnection.inputStream.use { inputStream ->
                val stream = if ("gzip" == uRLConnection.getHeaderField("Content-Encoding"))
                    GZIPInputStream(inputStream)
                else inputStream
                stream.use {
                    // The next-request delay is field `a` of the parsed response.
                    val nextRequestMillis = sf.n_2.a(BufferedReader(InputStreamReader(it))).a
                    r4_2(responseCode, null, nextRequestMillis)
                }
            }
        }
        val headerField = uRLConnection.getHeaderField("Location")
        return r4_2(responseCode, URL(headerField), 0L)
    }

    override fun onFailure(exception: Exception) {
        val authenticator = payload as GoogleDriveAuthenticator
        // Status code 12501 is treated as the user aborting sign-in, and every other failure is
        // wrapped by `tg.a_2.g` and reported as a completed login.
        if (exception is ApiException && exception.statusCode == 12501) {
            authenticator.loginCallback?.onLoginAborted()
        } else {
            authenticator.loginCallback?.onLoginComplete(tg.a_2.g(exception))
        }
    }

    fun i() {
        val observer = payload as Function2<*, *, *>
        // Holding the lock on `x0.l_2.b` keeps the read of `g` and the write of the filtered copy
        // from interleaving with other updates; `minus` builds a new list rather than changing the
        // old one.
        synchronized(x0.l_2.b) {
            // Drops only the first matching observer.
            x0.l_2.g = (x0.l_2.g as Iterable<Any?>) - observer
        }
    }

    override fun j(task: Task<Any?>) {
        val callback = payload as LogoutErrorCallback
        // When `task.j()` is true, the sign-out is logged as cancelled, loading stops and a
        // general error is shown, and the logout callback isn't invoked.
        if (task.j()) {
            av.c_2.a.c(IllegalStateException(LogMessages.signOutCanceled(callback.source)))
            val viewModel = callback.viewModel
            viewModel.stopLoading()
            viewModel.errorEvent.m(ValueFlagEvent(R.string.error_general))
            return
        }
        val exception = task.exception
        // Without the cancel flag, the task's exception, or a fallback IllegalStateException when
        // it has none, is wrapped by `tg.a_2.g` and passed to the callback.
        callback.onLogoutComplete(
            tg.a_2.g(exception ?: IllegalStateException("Couldn't sign out from GDrive account"))
        )
    }

    override fun onSuccess(o: Any?) {
        when (kind) {
            // Kind 1 forwards the result to the login handler, and any other kind passes it to the
            // Drive provider's callback as `ao.a0_2`.
            1 -> (payload as AccountLoginHandler).invoke(o)
            else -> GDriveProvider.invokeCallback(payload as Callback0, o as ao.a0_2)
        }
    }

    override fun onApplyWindowInsets(view: View, insets: z1_2): z1_2 = when (kind) {
        0 -> {
            val fragment = payload as SignInFragment
            // The bottom inset from `getInsets(7)` is added to both the guideline offset and the
            // help view's margins.
            val bottomInset = insets.getInsets(7).bottom
            val guideline = fragment.binding!!.guideline
            if (guideline != null) {
                val params = guideline.layoutParams as d3.d_2
                // The guideline offset is `j3_2.f(1, 115)` truncated to Int plus the inset; for
                // example, 300 plus an inset of 48 gives 348.
                params.b = j3_2.f(1, 115).toInt() + bottomInset
                guideline.layoutParams = params
            }
            val motionLayout = fragment.binding!!.motionLayout
            if (motionLayout != null) {
                val startSet = motionLayout.v(R.id.start)
                val startParams = fragment.binding!!.help.layoutParams as? ViewGroup.MarginLayoutParams
                // Both the start and end constraint sets get the margin, so the help view keeps
                // the same clearance at either end of the motion; the base margin is the current
                // layout margin, or 0 when the params aren't margin params.
                startSet.t(R.id.help, (startParams?.bottomMargin ?: 0) + bottomInset)
                val endSet = motionLayout.v(R.id.end)
                val endParams = fragment.binding!!.help.layoutParams as? ViewGroup.MarginLayoutParams
                endSet.t(R.id.help, (endParams?.bottomMargin ?: 0) + bottomInset)
            }
            // The insets are returned unchanged, so other handlers still receive them.
            insets
        }
        else -> {
            val fragment = payload as BottomBarFragment
            val bottomBar = fragment.binding.bottomBar
            val params = bottomBar.layoutParams as ViewGroup.MarginLayoutParams
            // The bottom margin is replaced by the system-window bottom inset, not added to it, so
            // repeated inset passes don't stack.
            params.bottomMargin = insets.systemWindowInsetBottom
            bottomBar.layoutParams = params
            insets
        }
    }

    /**
     * Kind 9 delegates to the session reporting coordinator, and any other kind passes the task to
     * `Utils.b` with the payload as CountDownLatch.
     */
    override fun then(task: Task<Any?>): Any? = when (kind) {
        9 -> SessionReportingCoordinator.b(payload as SessionReportingCoordinator, task)
        else -> Utils.b(payload as CountDownLatch, task)
    }

    override fun then(o: Any?): Task<Any?> {
        val value = payload as dl.h_2
        // The incoming value is only type-checked as `dl.f_2`, and the returned task is built from
        // the payload alone.
        o as dl.f_2
        return lf.a_2.t(value)
    }
}
