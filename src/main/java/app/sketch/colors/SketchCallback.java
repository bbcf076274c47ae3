/*
 * A single Function1 implementation whose mode, fixed at construction, picks one of thirty
 * unrelated bodies. target is the object that body works on and must have the type that body casts
 * it to, or a ClassCastException follows. Modes 0 to 28 each have their own case, and any other
 * mode falls through to the account-type mapping. Many bodies are completion handlers that take a
 * Throwable, often ignore it, and release or cancel their target; others dispatch listeners,
 * configure HTTP clients or serializer descriptors, or update dialog views. Most return Unit, but
 * modes 15, 20, 21 and 28 and the default return a computed value.
 */
package app.sketch.colors;

import android.database.Cursor;
import android.os.Handler;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.lifecycle.PostedRunnable;

import ao.j;

import app.account.AccountStore;
import app.auth3.AdpTokenManager;
import app.cad.command.ColorSettingCommand;
import app.cloud2.AccountType;
import app.ui3.CloudItemUtils;
import app.collect.DispatchLambda;
import app.dalrelix.DrawingOptionsBottomSheetDialogFragment;
import app.consent3.RequestConfigurator;
import app.platform.DispatchRunnable;
import app.drawing.DrawingViewModel;
import app.filebrowser.FileDownloadViewModel;
import app.filebrowser.NameBottomSheet;
import app.filebrowser.RenameItemDialogFragment;
import search.ui.SearchViewModel;
import app.settings2.SettingsViewModel;
import app.stitch.StitchWindowTracker;
import app.bridge.StitchListener;
import app.preferences2.SearchSuggestion;
import client.DefaultRequestBuilder;

import bp.k_2;
import bp.w1_2;
import bp.x1_2;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.evrinex.autocad.engine.generated.PlotType;
import com.evrinex.autocad.engine.generated.StitchParamsInfo;
import com.evrinex.autocad.services.auth.model.Account;
import com.evrinex.autocadws.ui.canvas.tools.sketchWidget.SketchWidget;

import app.engine.query.a1_2;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.Job;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;

import okhttp3.Call;

import app.drawing.open.m1_2;
import app.drawing.open.q1_2;
import app.drawing.open.s_2;
import app.drawing.open.y_2;
import app.drawing.open.z_2;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.HttpClientConfigFields;
import io.ktor.client.features.HttpCallValidator;
import io.ktor.client.features.HttpClientFeature;
import io.ktor.client.features.HttpClientFeatureKt;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.util.Attributes;
import io.ktor.util.AttributesJvmKt;

import pq.l_2;

import stitch.ContainerListener;
import up.BasePolymorphicSerializer;
import app.plot.PlotState;

import um.d0_2;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.descriptors.SerialKind;

// One lambda class shared by many call sites; mode selects the body that runs
public final class SketchCallback extends Lambda implements Function1 {
	public final int mode;

	public final Object target;

	public SketchCallback(int mode, Object target) {
		super(1);
		this.mode = mode;
		this.target = target;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object value) {
		int mode = this.mode;
		// These shared defaults are read by modes 12 and 17 (flag) and by mode 17 (visible, where
		// 0 is View.VISIBLE). list and annotations serve mode 26.
		boolean flag = true;
		int visible = 0;
		List list = null;
		Object annotations = null;
		switch(mode) {
			case 0: {
				ColorSettingCommand command = (ColorSettingCommand)value;
				Intrinsics.checkNotNullParameter(command, "it");
				SketchWidget widget = (SketchWidget)this.target;
				int flags = SketchWidget.defaultValue;
				// Mode 0 forwards the chosen ColorSettingCommand to the widget's
				// activateToolListener. With no listener set nothing happens, and the returned Job
				// is dropped.
				Function1 listener = widget.activateToolListener;
				if(listener != null) {
					Job job = (Job)listener.invoke(command);
				}
				return Unit.INSTANCE;
			}
			case 1: {
				Throwable cause = (Throwable)value;
				// The completion cause is ignored; the target frame callback is removed whether
				// the job finished normally or failed.
				z_2.e.removeFrameCallback((y_2)this.target);
				return Unit.INSTANCE;
			}
			case 2: {
				Throwable cause = (Throwable)value;
				CancellationException cancellation = ExceptionsKt.CancellationException("Recomposer effect job completed", cause);
				q1_2 recomposer = (q1_2)this.target;
				// The whole shutdown runs under the lock on field b. With a runner job in c, the
				// state moves to ShuttingDown, the job is cancelled with a CancellationException
				// wrapping the cause, o is cleared, and a DispatchLambda handles the job's
				// completion. With no runner job, the cancellation is kept in d and the state goes
				// straight to ShutDown.
				synchronized(recomposer.b) {
					Job runnerJob = recomposer.c;
					if(runnerJob != null) {
						a1_2 state = recomposer.r;
						state.i(null, m1_2.ShuttingDown);
						a1_2 shared = q1_2.v;
						runnerJob.cancel(cancellation);
						recomposer.o = null;
						runnerJob.invokeOnCompletion(new DispatchLambda(recomposer, 15, cause));
					}
					else {
						recomposer.d = cancellation;
						a1_2 state = recomposer.r;
						state.i(null, m1_2.ShutDown);
					}
				}
				return Unit.INSTANCE;
			}
			case 3: {
				((s_2)this.target).v(value);
				return Unit.INSTANCE;
			}
			case 4: {
				HttpClient scope = (HttpClient)value;
				Intrinsics.checkNotNullParameter(scope, "scope");
				// The installed-feature attributes are created on first use, so the first feature
				// installed on a client also creates that registry.
				Attributes attributes = scope.getAttributes().computeIfAbsent(HttpClientFeatureKt.getFEATURE_INSTALLED_LIST(), () -> AttributesJvmKt.Attributes(true));
				Map configurations = HttpClientConfigFields.featureConfigurations(scope.getConfig$ktor_client_core());
				HttpClientFeature plugin = (HttpClientFeature)this.target;
				Object config = configurations.get(plugin.getKey());
				// The plugin key must have a configuration entry, or this check throws. The
				// prepared value is stored under the same key only after install has run.
				Intrinsics.checkNotNull(config);
				Object prepared = plugin.prepare((Function1)config);
				plugin.install(prepared, scope);
				attributes.put(plugin.getKey(), prepared);
				return Unit.INSTANCE;
			}
			case 5: {
				// Closes the OkHttp engine on completion whatever the cause, including normal
				// completion.
				Throwable cause = (Throwable)value;
				((io.ktor.client.engine.okhttp.OkHttpEngine)this.target).close();
				return Unit.INSTANCE;
			}
			case 6: {
				ContainerListener listener = (ContainerListener)value;
				Intrinsics.checkNotNullParameter(listener, "$this$dispatch");
				Handler handler = StitchWindowTracker.mainHandler;
				// Modes 6 and 7 do not call the listener here. They post a runnable to the main
				// handler, so the listener runs later on that handler's thread.
				handler.post(new DispatchRunnable(listener, 10, (PlotType)this.target));
				return Unit.INSTANCE;
			}
			case 7: {
				ContainerListener listener = (ContainerListener)value;
				Intrinsics.checkNotNullParameter(listener, "$this$dispatch");
				Handler handler = StitchWindowTracker.mainHandler;
				handler.post(new PostedRunnable(listener, 21, (StitchWindowTracker)this.target));
				return Unit.INSTANCE;
			}
			case 8: {
				StitchListener builder = (StitchListener)value;
				Intrinsics.checkNotNullParameter(builder, "$this$dispatch");
				// Unlike modes 6 and 7, the params reach the listener at once, on the calling
				// thread.
				builder.onParamsReceived((StitchParamsInfo)this.target);
				return Unit.INSTANCE;
			}
			case 9: {
				// Fans the value out to every entry in the target's list c, in list order, passing
				// each entry's b along with it.
				for(qp.o_2 entry : (ArrayList<qp.o_2>)((qp.p_2)this.target).c) {
					entry.a.p(value, entry.b);
				}
				return Unit.INSTANCE;
			}
			case 10: {
				Throwable cause = (Throwable)value;
				s1.PointerEventHandlerCoroutine pointerScope = (s1.PointerEventHandlerCoroutine)this.target;
				kotlinx.coroutines.CancellableContinuation continuation = pointerScope.getPointerAwaiter();
				// Cancels any pending pointer awaiter with the cause, then clears it so a later
				// completion finds nothing to cancel.
				if(continuation != null) {
					continuation.cancel(cause);
				}
				pointerScope.setPointerAwaiter(null);
				return Unit.INSTANCE;
			}
			case 11: {
				String text = (String)value;
				// The target must be a RenameItemDialogFragment, even though only NameBottomSheet members
				// are used.
				NameBottomSheet sheet = (RenameItemDialogFragment)this.target;
				sheet.getBinding().textField.setText(text);
				// Selecting all the text lets the user overwrite the suggested name by typing
				// straight away.
				sheet.getBinding().textField.selectAll();
				return Unit.INSTANCE;
			}
			case 12: {
				String error = (String)value;
				NameBottomSheet sheet = (NameBottomSheet)this.target;
				sheet.getBinding().inputLayout.setError(error);
				// A null error clears the message and enables confirm. Any non-null text, even an
				// empty one, is set as the error and disables confirm.
				sheet.getBinding().confirm.setEnabled(error != null ? false : flag);
				return Unit.INSTANCE;
			}
			case 13: {
				ErrorCode errorCode = (ErrorCode)value;
				Intrinsics.checkNotNullParameter(errorCode, "errorCode");
				// The error code is described as text and passed inside an IllegalStateException
				// to c_2.a before the general error is shown.
				av.c_2.a.c(new IllegalStateException(CloudItemUtils.describeError(errorCode)));
				FileDownloadViewModel.showGeneralError((FileDownloadViewModel)this.target);
				return Unit.INSTANCE;
			}
			case 14: {
				String text = (String)value;
				Intrinsics.checkNotNullParameter(text, "it");
				AutoCompleteTextView textView = (AutoCompleteTextView)this.target;
				// Passing false sets the text without running the dropdown filter. PostedRunnable
				// mode 24 then runs on the text view after 100 ms.
				textView.setText(text, false);
				new Handler().postDelayed(new PostedRunnable(24, textView), 100L);
				return Unit.INSTANCE;
			}
			case 15: {
				return l_2.h((String)((j)value).d, (Comparable)this.target);
			}
			case 16: {
				String token = (String)value;
				Intrinsics.checkNotNullParameter(token, "token");
				((AdpTokenManager)this.target).applyAccessToken(token);
				return Unit.INSTANCE;
			}
			case 17: {
				PlotState state = (PlotState)value;
				DrawingOptionsBottomSheetDialogFragment fragment = (DrawingOptionsBottomSheetDialogFragment)this.target;
				// Plotting is true only for PLOT_IN_PROGRESS. The title image is then visible (0)
				// and otherwise gone (8), and the same flag goes to updateState together with the
				// view model's plot lock.
				if(state != PlotState.PLOT_IN_PROGRESS) {
					flag = false;
				}
				((ImageView)fragment.binding.header.titleView).setVisibility(!flag ? 8 : visible);
				fragment.updateState(flag, ((DrawingViewModel)fragment.viewModel.getValue()).getPlotLocked());
				return Unit.INSTANCE;
			}
			case 18: {
				Throwable cause = (Throwable)value;
				ResponseBody body = (ResponseBody)this.target;
				// The body may be null; when present it is closed on any completion, failed or
				// not.
				if(body != null) {
					body.close();
				}
				return Unit.INSTANCE;
			}
			case 19: {
				// Cancels the OkHttp call whatever the cause.
				Throwable cause = (Throwable)value;
				((Call)this.target).cancel();
				return Unit.INSTANCE;
			}
			case 20: {
				// Identity test: the target itself prints as "(this)", and everything else goes
				// through String.valueOf, so null prints as "null".
				return value == (u.v_2)this.target ? "(this)" : String.valueOf(value);
			}
			case 21: {
				SearchSuggestion event = (SearchSuggestion)value;
				Intrinsics.checkNotNullParameter(event, "it");
				// Matches when the suggestion's provider type equals the search's. A null on both sides
				// counts as a match.
				return Intrinsics.areEqual(event.providerType, ((SearchViewModel)this.target).providerType);
			}
			case 22: {
				HttpRequestBuilder config = (HttpRequestBuilder)value;
				// The HTTP request builder is wrapped in a DefaultRequestBuilder before the
				// configurator sees it.
				Intrinsics.checkNotNullParameter(config, "$this$install");
				((RequestConfigurator)this.target).invoke(new DefaultRequestBuilder(config));
				return Unit.INSTANCE;
			}
			case 23: {
				HttpCallValidator.Config validator = (HttpCallValidator.Config)value;
				Intrinsics.checkNotNullParameter(validator, "$this$HttpResponseValidator");
				// Copies expectSuccess from the client config, then appends one more response
				// validator to the existing list.
				validator.setExpectSuccess(((HttpClientConfig)this.target).getExpectSuccess());
				in.c_2 handler = new in.c_2(2, null);
				validator.getResponseValidators$ktor_client_core().add(handler);
				return Unit.INSTANCE;
			}
			case 24: {
				Throwable cause = (Throwable)value;
				x1_2 requestJob = (x1_2)this.target;
				// A failed engine job cancels the request with an "Engine failed"
				// CancellationException carrying the cause. A normal completion goes through i0
				// instead.
				if(cause != null) {
					d0_2.a.trace("Cancelling request because engine Job failed with error: " + cause);
					requestJob.e(ExceptionsKt.CancellationException("Engine failed", cause));
				}
				else {
					d0_2.a.trace("Cancelling request because engine Job completed");
					requestJob.i0();
				}
				return Unit.INSTANCE;
			}
			case 25: {
				// Calls the target's e with null whatever the cause.
				Throwable cause = (Throwable)value;
				((w1_2)this.target).e(null);
				return Unit.INSTANCE;
			}
			case 26: {
				ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder)value;
				Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
				KSerializer fallback = ((up.a_2)this.target).b;
				// Copies the annotations of the fallback serializer's descriptor when both exist;
				// otherwise the builder gets an empty list. The annotations variable only records
				// whether list was filled.
				if(fallback != null) {
					SerialDescriptor descriptor = fallback.getDescriptor();
					if(descriptor != null) {
						list = descriptor.getAnnotations();
						annotations = list;
					}
				}
				if(annotations == null) {
					list = kotlin.collections.CollectionsKt.emptyList();
					annotations = list;
				}
				builder.setAnnotations(list);
				return Unit.INSTANCE;
			}
			case 27: {
				ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder)value;
				Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
				// Describes a two-element class: "type" as a string, and "value" built by qe.o_2.j
				// from the CONTEXTUAL kind and a name such as
				// "kotlinx.serialization.Polymorphic<Shape>" for base class Shape. Neither element
				// is optional, and no annotations are set.
				builder.element("type", StringSerializer.INSTANCE.getDescriptor(), (List)kotlin.collections.CollectionsKt.emptyList(), false);
				builder.element("value", qe.o_2.j("kotlinx.serialization.Polymorphic<" + ((BasePolymorphicSerializer)this.target).baseClass.getSimpleName() + ">", SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0]), (List)kotlin.collections.CollectionsKt.emptyList(), false);
				builder.setAnnotations((List)kotlin.collections.CollectionsKt.emptyList());
				return Unit.INSTANCE;
			}
			case 28: {
				Intrinsics.checkNotNullParameter((Cursor)value, "it");
				Cursor cursor = (Cursor)this.target;
				// The argument is only null-checked. Each call advances the target cursor and
				// returns it, or returns null once there is no next row.
				return cursor.moveToNext() ? cursor : null;
			}
			default: {
				Account account = (Account)value;
				// The account argument is not read; the type comes from the store alone, checked
				// in order, so a trial wins over a store subscription. By the last test the
				// account was already found authorized, so that test normally gives
				// OTHER_SUBSCRIPTION.
				AccountStore accountManager = ((SettingsViewModel)this.target).accountManager;
				return accountManager.isNotAuthorized() ? AccountType.FREE
						: accountManager.isTrial() ? AccountType.AUTOCAD_WEB_TRIAL
						: accountManager.isMobileStoreSubscriber() ? AccountType.AUTOCAD_WEB
						: !accountManager.isNotAuthorized() ? AccountType.OTHER_SUBSCRIPTION : AccountType.FREE;
			}
		}
	}
}
