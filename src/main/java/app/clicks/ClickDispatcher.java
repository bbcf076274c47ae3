/*
 * Routes one View click to one of 29 numbered cases or a default branch, chosen by an integer
 * action code fixed when the listener is built. Each instance carries a target and an argument
 * whose runtime types depend on that code, and onClick casts both to the types its case expects.
 * Many cases only pass the argument, or one of its fields, to a callback held by a view holder.
 * Others run longer flows against a view model, fragment, dialog or adapter: drawing-window and
 * palette clicks, pricing-page plan buttons, layer and trace renames, and dialog dismissals.
 * Nothing is kept between clicks, and every branch reads only the three final fields and the
 * clicked view.
 */
package app.clicks;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.h0_2;

import pairs.EventParam;
import app.core.Unit;

import maps.JsonElements;

import coroutines.ContinuationFactory;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.data.prefs.FeatureFlagStore;
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums;
import com.evrinex.autocadws.ui.canvas.palettes.PalettesRail;
import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel;
import com.evrinex.autocadws.ui.subscription.SubscriptionBillingException;

import app.pricing.PricingViewModel;
import app.pricing.PurchaseManager;
import app.pricing.TrialParcelable;
import app.pricing.SubscriptionParcelable;

import app.layers.LayersViewModel;
import app.layers.NewLayerDialog;
import app.layers.PaletteEditableItemListFragment;
import app.layers.LayerPropertyListFragment;
import app.layers.RenamePaletteItemFragment;

import com.android.billingclient.api.BillingFlowParams;

import app.palette.LayerViewHolder;
import app.palette.ObjectTypeViewHolder;
import app.palette.PropertyEditorViewHolder;
import app.palette.PropertyObjectTypeItem;
import app.palette.PropertyValueItem;

import app.analytics.NavigationBarChecker;
import app.analytics.ValueFlagEvent;
import app.analytics.AnalyticsReporter;

import app.events.BannerAction;
import app.events.EventSource;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.canvas.CommandSession;
import app.canvas.ServiceRegistry;

import app.commandline.CommandLabels;
import app.commandline.ToolButtonHolder;

import app.cloud2.LayerSelectAction;
import app.cloud2.TypeAction;
import app.cloud2.LaunchBillingFlow;
import app.cloud2.PositionEvent;
import app.cloud2.ClearEvent;
import app.cloud2.LocalizedValue;
import app.cloud2.FlagEvent2;
import app.cloud2.CoroutinesDispatcherProvider;
import app.cloud2.FlagState;

import app.cad.command.AcadColor;
import app.cad.command.BlockInfo;
import app.cad.command.XrefEntry;
import app.cad.command.EndpointType;
import app.cad.command.Layout2;
import app.cad.command.ColorSettingCommand;
import app.cad.command.Trace2;
import app.cad.command.HeadupDisplayWindow;
import app.cad.command.LayerInfo;
import app.cad.command.TraceContribution;
import app.cad.command.CanvasModeType;
import app.cad.command.BaseCommand;

import app.filebrowser.ItemInfoFragment;
import app.filebrowser.SyncRetryAction;
import app.filebrowser.NewFileViewModel;
import app.filebrowser.TemplateListAdapter;

import app.drawing.DrawingViewModel;
import app.drawing.EditorState;

import rail.PaletteRailClickListener;

import androidx.activity.OnBackPressedCallback;

import app.action.ActionContinuation;

import app.blockpalette.BlockViewHolder;
import app.blockpalette.TraceSuspendLambda;

import adapters.ColorSelectorViewHolder;
import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteType;
import adapters.SettingViewHolder;

import app.bluetooth.ConnectionManager;

import subscription.PricingSuccessMessageFragment;

import app.layers2.PaletteItemViewHolder;

import app.feedback.FeedbackHandler;
import app.feedback.FeedbackListener;

import app.canvas.tasks.LayoutItemViewHolder;
import app.trace.RenameTraceFragment;
import app.canvas.tasks.ToggleViewHolder;
import traceitems.MarkupImportSource;
import app.canvas.tasks.TraceItemViewHolder;

import app.text.StringHelpers;


import app.account.AccountStore;

import app.sketch.colors.ColorViewHolder;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import app.format.BoolFormat;

import app.preferences2.PreferenceStorage;

import app.pricing2.PricingPagePlan;
import app.pricing2.PricingPlanType;

import filepicker.SourceViewHolder;

import search.ui.SearchResultViewHolder;

import app.cloud.ui.CommonErrorDialogFragment;

import timber.log.Timber;
import logging.Logger3;


import app.settings.flags.FeatureFlag;
import app.settings.flags.FeatureFlagManager;

import com.android.billingclient.api.ProductDetails;

/**
 * Click listener that stores its handler as an action code plus two untyped operands, so one class
 * can serve many different views.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Chooses the switch case in onClick; any value outside 0 to 28 falls through to the default
     * dialog-dismiss branch.
     */
    public final int action;
    /**
     * First operand, usually the object that owns the callback or view model; its expected class
     * depends on action, and a mismatch fails with a ClassCastException on click.
     */
    public final Object target;
    /**
     * Second operand, usually the clicked item; for some actions it is itself the owner and target
     * is the item, as in cases 8, 22 and 26.
     */
    public final Object argument;

    /**
     * Keeps the three values unchanged; no checks happen here, so a wrong pairing of action and
     * operand types only shows up when the view is clicked.
     */
    public ClickDispatcher(Object target, int action, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Reads the three fields into locals, then runs exactly one case; every case returns, so none
     * falls through into the next.
     */
    @Override
    public final void onClick(View view) {
        int ca = this.action;
        Object obj = this.target;
        Object obj2 = this.argument;
        switch (ca) {
            case 0: {
                // The helper's listener must be a DrawingViewModel; when it is null the whole
                // click does nothing, with no analytics and no state change.
                navigation.NavigationHelper fragment = (navigation.NavigationHelper) obj;
                HeadupDisplayWindow window = (HeadupDisplayWindow) obj2;
                DrawingViewModel vm = (DrawingViewModel) fragment.listener;
                if (vm != null) {
                    int windowId = window.windowId;
                    h0_2 errorLive = vm.errorLive;
                    AnalyticsReporter analyticsManager = vm.analyticsManager;
                    NavigationBarChecker samsungUtils = vm.samsungUtils;
                    String manufacturer = Build.MANUFACTURER;
                    // Lowercasing with Locale.ROOT keeps the manufacturer comparison independent
                    // of the device language, whose casing rules could otherwise change the
                    // letters.
                    Locale locale = Locale.ROOT;
                    // Samsung devices with a hidden navigation bar get their own dialog
                    if (manufacturer.toLowerCase(locale).equals("samsung") && samsungUtils.isNavigationBarHidden()) {
                        AnalyticsReporter.reportSystemEvent(analyticsManager, R.string.event_system_event_samsung_dialog_load, null);
                        // On this branch only the system event and a ClearEvent are sent; the
                        // editor state update, the window position event and the keypad analytics
                        // below are all skipped.
                        errorLive.m(new ValueFlagEvent(new ClearEvent()));
                    } else {
                        // The editor state is replaced with a copy of the current one before the
                        // clicked window's id is posted as a PositionEvent.
                        vm.updateEditorState(EditorState.copy(vm.getEditorState(), false, false, false, false, false, null, false, 247));
                        errorLive.m(new ValueFlagEvent(new PositionEvent(windowId)));
                        ServiceRegistry canvasEngine = vm.canvasEngine;
                        Unit result;
                        // result stays null only when canvasEngine is null, and that null is what
                        // triggers the failure call at the end of this case.
                        if (canvasEngine != null) {
                            CommandSession arxCommandsHandler = canvasEngine.cacheStore;
                            // Each element of clearSelection is treated as a HeadupDisplayWindow;
                            // an element of another type would fail the cast inside the loop.
                            Iterator iterator = ((Iterable) vm.clearSelection).iterator();
                            Object element;
                            HeadupDisplayWindow candidate;
                            // Find the first invalid window with the clicked id
                            do {
                                // An empty or exhausted iterator leaves element null, which picks
                                // the dialog-load event. Example: with windows (id 3, valid) and
                                // (id 3, invalid), a click on id 3 skips the first and stops on
                                // the second, so the invalid-character event is sent.
                                if (!iterator.hasNext()) {
                                    element = null;
                                    break;
                                }
                                element = iterator.next();
                                candidate = (HeadupDisplayWindow) element;
                            } while (candidate.windowId != windowId || !candidate.isInvalid);
                            HeadupDisplayWindow windowInfo = (HeadupDisplayWindow) element;
                            // These are the fallback values written into the event when the trace
                            // id or the drawing fingerprint is missing.
                            String str3 = "None";
                            String str = "Unknown";
                            // A match reports the invalid-character event and no match reports the
                            // dialog-load event; both carry the same five parameters, gathered the
                            // same way.
                            if (windowInfo != null) {
                                BaseCommand activeCloudCommand = arxCommandsHandler.state;
                                String dwgFingerprintId = vm.dwgFingerprintId;
                                ServiceRegistry canvasEngine2 = vm.canvasEngine;
                                Trace2 it5;
                                String traceId;
                                // The trace id comes from the primary trace only when the engine
                                // exists and has one; otherwise it stays null and "None" is
                                // reported.
                                if (canvasEngine2 != null && (it5 = canvasEngine2.viewports.getPrimaryTrace()) != null) {
                                    traceId = it5.id;
                                } else {
                                    traceId = null;
                                }
                                CanvasModeType it6;
                                // The mode falls back to CanvasModeType.NONE, so reading its value
                                // below never dereferences null even without an engine.
                                if (canvasEngine2 == null || (it6 = canvasEngine2.viewports.getMode()) == null) {
                                    it6 = CanvasModeType.NONE;
                                }
                                boolean isOwnerOfDrawing = vm.isActiveTraceOwner();
                                String tool = CommandLabels.getEventLabel(activeCloudCommand, analyticsManager.context, false);
                                EventParam eventParam = new EventParam("Tool Type", tool);
                                EventParam eventParam2 = new EventParam("DWG Fingerprint GUID", dwgFingerprintId != null ? dwgFingerprintId : str);
                                EventParam eventParam3 = new EventParam("Trace Id", traceId != null ? traceId : str3);
                                Integer num = it6.value;
                                EventParam eventParam4 = new EventParam("Trace Mode", num);
                                String owner = BoolFormat.format(isOwnerOfDrawing);
                                AnalyticsReporter.reportSystemEvent(analyticsManager, R.string.event_system_event_cloud_keypad_dialog_invalid_charcter, JsonElements.linkedMapOf(eventParam, eventParam2, eventParam3, eventParam4, new EventParam("Is Owner", owner)));
                            } else {
                                // Same parameter gathering as the branch above, for the case where
                                // the clicked window was not found among the invalid ones.
                                BaseCommand activeCloudCommand2 = arxCommandsHandler.state;
                                String dwgFingerprintId2 = vm.dwgFingerprintId;
                                ServiceRegistry canvasEngine4 = vm.canvasEngine;
                                Trace2 it7;
                                String traceId2;
                                if (canvasEngine4 != null && (it7 = canvasEngine4.viewports.getPrimaryTrace()) != null) {
                                    traceId2 = it7.id;
                                } else {
                                    traceId2 = null;
                                }
                                CanvasModeType it8;
                                if (canvasEngine4 == null || (it8 = canvasEngine4.viewports.getMode()) == null) {
                                    it8 = CanvasModeType.NONE;
                                }
                                boolean isOwnerOfDrawing2 = vm.isActiveTraceOwner();
                                String tool2 = CommandLabels.getEventLabel(activeCloudCommand2, analyticsManager.context, false);
                                EventParam eventParam5 = new EventParam("Tool Type", tool2);
                                EventParam eventParam6 = new EventParam("DWG Fingerprint GUID", dwgFingerprintId2 != null ? dwgFingerprintId2 : str);
                                EventParam eventParam7 = new EventParam("Trace Id", traceId2 != null ? traceId2 : str3);
                                Integer num2 = it8.value;
                                EventParam eventParam8 = new EventParam("Trace Mode", num2);
                                String t = BoolFormat.format(isOwnerOfDrawing2);
                                EventParam eventParam9 = new EventParam("Is Owner", t);
                                AnalyticsReporter.reportSystemEvent(analyticsManager, R.string.event_system_event_cloud_keypad_dialog_load, JsonElements.linkedMapOf(eventParam5, eventParam6, eventParam7, eventParam8, eventParam9));
                            }
                            result = Unit.INSTANCE;
                        } else {
                            result = null;
                        }
                        if (result == null) {
                            // Runs only when canvasEngine was null, after the editor state and
                            // position event have already been sent.
                            StringHelpers.failWithMessage("Invalid drawing state", Logger3.DEFAULT);
                        }
                    }
                }
                return;
            }
            case 1: {
                PalettesRail rail = (PalettesRail) obj;
                PaletteType palette = (PaletteType) obj2;
                // Clicking the palette that is already selected clears the selection and closes
                // the palettes. Any other palette becomes selected, a TypeAction is posted, and
                // the opening is reported.
                if (rail.getSelectedPalette() == palette) {
                    rail.setSelectedPalette(null);
                    PaletteRailClickListener onclick = rail.onPaletteClickListener;
                    if (onclick != null) {
                        ((DrawingViewModel) onclick).setPalettesOpen(false);
                    }
                } else {
                    rail.setSelectedPalette(palette);
                    PaletteRailClickListener onclick2 = rail.onPaletteClickListener;
                    if (onclick2 != null) {
                        DrawingViewModel drawingViewModel = (DrawingViewModel) onclick2;
                        drawingViewModel.errorLive.m(new ValueFlagEvent(new TypeAction(palette)));
                        AnalyticsReporter analyticsManager2 = drawingViewModel.analyticsManager;
                        CloudStorageItem cloudStorageItem = (CloudStorageItem) drawingViewModel.currentItemLive.e();
                        String remoteId;
                        // A missing current item or a null remote id is reported as an empty
                        // string rather than null.
                        if (cloudStorageItem == null || (remoteId = cloudStorageItem.getRemoteId()) == null) {
                            remoteId = "";
                        }
                        String fingerprintId3 = drawingViewModel.dwgFingerprintId;
                        ServiceRegistry canvasEngine6 = drawingViewModel.canvasEngine;
                        String sessionId = null;
                        if (canvasEngine6 != null) {
                            // sessionId stays null when there is no engine or no primary trace,
                            // and it is passed on as null.
                            Trace2 trace2 = canvasEngine6.viewports.getPrimaryTrace();
                            if (trace2 != null) {
                                sessionId = trace2.id;
                            }
                        }
                        CanvasModeType canvasModeType;
                        if (canvasEngine6 == null || (canvasModeType = canvasEngine6.viewports.getMode()) == null) {
                            canvasModeType = CanvasModeType.NONE;
                        }
                        // The palette opening is reported only after the selection has changed and
                        // the TypeAction has been posted.
                        analyticsManager2.reportPaletteOpened(remoteId, fingerprintId3, palette, null, sessionId, canvasModeType, drawingViewModel.isActiveTraceOwner());
                    }
                }
                return;
            }
            case 2: {
                BlockViewHolder holder = (BlockViewHolder) obj;
                BlockInfo item = (BlockInfo) obj2;
                // Forwards the clicked block unchanged to the holder's callback; cases 3, 11, 12,
                // 13, 18, 20, 23, 24, 25 and 28 follow the same pattern.
                holder.onBlockClicked.invoke(item);
                return;
            }
            case 3: {
                ColorSelectorViewHolder holder2 = (ColorSelectorViewHolder) obj;
                AcadColor item2 = (AcadColor) obj2;
                holder2.onItemClicked.invoke(item2);
                return;
            }
            case 4: {
                SettingViewHolder holder3 = (SettingViewHolder) obj;
                LocalizedValue item3 = (LocalizedValue) obj2;
                // Passes only the value field of the localized item, not the item itself.
                holder3.onClick.invoke(item3.value);
                return;
            }
            case 5: {
                PricingViewModel pricingViewModel = (PricingViewModel) obj;
                PricingPlanType plan = (PricingPlanType) obj2;
                Integer offlineAlertResId = R.string.landingPage_StartTrial_subscribe_OfflineAlert;
                h0_2 _navigationEvents = pricingViewModel.navigationEvents;
                h0_2 _errorEvents = pricingViewModel.errorEvents;
                AnalyticsReporter analyticsManager3 = pricingViewModel.analyticsManager;
                // Ordinal 0 takes the close path at the bottom, ordinal 1 takes the trial path,
                // and every other plan goes to the purchase path.
                int ordinal = plan.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        // A pending subscription blocks a new purchase with the
                        // billing-unavailable message, before connectivity is even checked.
                        if (pricingViewModel.subscriptionManager.getPending()) {
                            _errorEvents.m(new ValueFlagEvent(R.string.pricing_page_billing_unavailable));
                        } else {
                            PurchaseManager purchaseManager = pricingViewModel.plans;
                            // Both a ready billing client and a connected monitor are required; if
                            // either is missing the offline alert is shown.
                            if (purchaseManager.billingClient.isReady() && purchaseManager.connectivityMonitor.connected) {
                                // The plan options map may be null or may lack this plan; both the
                                // product details and the offer token must be present to go on.
                                Map e = (Map) pricingViewModel.planOptions.e();
                                PricingPagePlan it9 = e != null ? (PricingPagePlan) e.get(plan) : null;
                                ProductDetails productDetails = it9 != null ? it9.productDetails : null;
                                String offerToken = it9 != null ? it9.offerToken : null;
                                if (productDetails != null && offerToken != null) {
                                    // trialEligible is cleared and the plan type is stored as the
                                    // pending purchase before any billing params are built.
                                    pricingViewModel.trialEligible = false;
                                    AccountStore accountStore = pricingViewModel.accountManager;
                                    String planType = plan.getPlanType();
                                    accountStore.pendingPurchasePlanPref.setValue(accountStore, AccountStore.properties[27], planType);
                                    analyticsManager3.reportClick(plan.getClickEvent(), EventSource.PRICING_PAGE);
                                    String it11 = plan.getPlanType();
                                    // The viewing duration in seconds is sent with the plan type
                                    // in the subscribe user-action event.
                                    long elapsedSeconds = pricingViewModel.getElapsedSeconds();
                                    EventParam eventParam10 = new EventParam("Plan Type", it11);
                                    Long valueOf2 = elapsedSeconds;
                                    LinkedHashMap G = JsonElements.linkedMapOf(eventParam10, new EventParam("Viewing Duration", valueOf2));
                                    analyticsManager3.reportUserAction(AnalyticsEnums.component.subscriptionPlans, R.string.event_key_user_action_subscribe, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, G);
                                    BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                                    paramsBuilder.setProductDetails(productDetails);
                                    // A one-time offer token is set first when present, but the
                                    // plan's own offerToken set afterwards replaces it, so the
                                    // plan's token is the one used.
                                    if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                                        String valueOf3 = productDetails.getOneTimePurchaseOfferDetails().getOfferToken();
                                        if (valueOf3 != null) {
                                            paramsBuilder.setOfferToken(valueOf3);
                                        }
                                    }
                                    // An empty offerToken throws IllegalArgumentException out of
                                    // onClick, after the analytics and the pending-plan write have
                                    // already happened.
                                    if (TextUtils.isEmpty(offerToken)) {
                                        throw new IllegalArgumentException("offerToken can not be empty");
                                    }
                                    paramsBuilder.setOfferToken(offerToken);
                                    List productDetailsParamsList = CollectionsKt.listOf(paramsBuilder.build());
                                    // The single-element list is copied into an ArrayList, which
                                    // is then checked and handed to the billing flow builder.
                                    ArrayList productDetailsParamsList2 = new ArrayList<>(productDetailsParamsList);
                                    // Validate the product list before building the purchase flow params
                                    boolean z = productDetailsParamsList2.isEmpty();
                                    if (z) {
                                        throw new IllegalArgumentException("Details of the products must be provided.");
                                    }
                                    // A null entry anywhere in the list throws
                                    // IllegalArgumentException; with one built entry this list
                                    // holds exactly one element.
                                    for (Object next : productDetailsParamsList2) {
                                        if (next == null) {
                                            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                                        }
                                    }
                                    // The params are built by Play Billing's builder, which sets them
                                    // from the one product and offer asked for.
                                    BillingFlowParams m4_22 = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList2).build();
                                    boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
                                    boolean noExternalTransaction = TextUtils.isEmpty(null);
                                    if (hasOldPurchase && !noExternalTransaction) {
                                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                                    }
                                    // The built params are wrapped in LaunchBillingFlow and posted
                                    // on navigationEvents; no purchase starts directly inside this
                                    // listener.
                                    _navigationEvents.m(new ValueFlagEvent(new LaunchBillingFlow(m4_22)));
                                } else {
                                    Timber.Tree c = Logger3.DEFAULT;
                                    // Missing details are logged as an error and shown with the
                                    // same offline alert used for a billing client that is not
                                    // ready.
                                    SubscriptionBillingException subscriptionBillingException = new SubscriptionBillingException("No details found for productId", 0);
                                    int p0 = plan.ordinal();
                                    c.e(subscriptionBillingException,
                                            "productId: ".concat(p0 == 2 || p0 == 3 ? "autocad_web_1month" : ""));
                                    _errorEvents.m(new ValueFlagEvent(offlineAlertResId));
                                }
                            } else {
                                _errorEvents.m(new ValueFlagEvent(offlineAlertResId));
                            }
                        }
                    } else {
                        // The trial path reports two clicks, the plan's own click and the
                        // start-free-trial banner action, before checking connectivity.
                        analyticsManager3.reportClick(plan.getClickEvent(), EventSource.PRICING_PAGE);
                        analyticsManager3.reportClick(BannerAction.START_FREE_TRIAL, null);
                        // Offline, the trial fails at once with the offline message and a
                        // ConnectException, and no coroutine is launched.
                        if (!pricingViewModel.connectivityMonitor.connected) {
                            pricingViewModel.onActivateTrialFailed(R.string.pricing_page_start_trial_click_offline_alert, new ConnectException("No internet"));
                        } else {
                            SubscriptionParcelable subscriptionParcelable = pricingViewModel.trialEligibility;
                            // Anything other than a TrialParcelable, including null, fails with
                            // the general error, because no trial id is available.
                            if (!(subscriptionParcelable instanceof TrialParcelable)) {
                                pricingViewModel.onActivateTrialFailed(R.string.AD_GeneralError, new IllegalStateException("Trial ID not received!"));
                            } else {
                                // The trial activation runs as an ActionContinuation in the view
                                // model's scope on its main dispatcher.
                                ContinuationFactory.launch(ViewModelKt.getViewModelScope(pricingViewModel), pricingViewModel.coroutineDispatcher.main, 0, new ActionContinuation(pricingViewModel, null, 4), 2);
                            }
                        }
                    }
                } else {
                    // The close path reports the click and the close with the viewing time, then
                    // posts FlagState(false).
                    analyticsManager3.reportClick(plan.getClickEvent(), EventSource.PRICING_PAGE);
                    analyticsManager3.reportCloseSubscription(false, pricingViewModel.getElapsedSeconds());
                    _navigationEvents.m(new ValueFlagEvent(new FlagState(false)));
                }
                return;
            }
            case 6: {
                PaletteEditableItemListFragment fragment2 = (PaletteEditableItemListFragment) obj;
                AcadColor acadColor = (AcadColor) obj2;
                ((LayersViewModel) fragment2.viewModel.getValue()).applyColor(acadColor);
                fragment2.dismiss();
                return;
            }
            case 7: {
                LayerPropertyListFragment listFragment = (LayerPropertyListFragment) obj;
                LayerInfo layerInfo = (LayerInfo) obj2;
                // The fragment is dismissed first, then a LayerSelectAction for the clicked layer
                // is posted on the view model's colorChangeLive.
                listFragment.dismiss();
                listFragment.getViewModel().colorChangeLive.m(new ValueFlagEvent(new LayerSelectAction(layerInfo)));
                return;
            }
            case 8: {
                AcadColor acadColor2 = (AcadColor) obj;
                NewLayerDialog dialog2 = (NewLayerDialog) obj2;
                // Here target is the color and argument is the dialog. The color goes into the
                // arguments under the "COLOR" key for the new fragment.
                PaletteEditableItemListFragment fragment3 = new PaletteEditableItemListFragment();
                Bundle args = new Bundle();
                args.putParcelable("COLOR", acadColor2);
                fragment3.setArguments(args);
                // The fragment manager is taken from the dialog's parent fragment before the
                // dialog is dismissed, so the new fragment belongs to the parent and not to the
                // dialog being closed.
                fragment3.show(dialog2.requireParentFragment().getChildFragmentManager(), "LayerPropertyListFragment");
                dialog2.dismiss();
                return;
            }
            case 9: {
                RenamePaletteItemFragment fragment4 = (RenamePaletteItemFragment) obj;
                LayerInfo layerInfo2 = (LayerInfo) obj2;
                LayersViewModel layersViewModel2 = (LayersViewModel) fragment4.viewModel.getValue();
                // The name is read at click time; String.valueOf turns a null Editable into the
                // text "null", so an empty value is never null here.
                String layerName = String.valueOf(fragment4.getBinding().nameInput.getText());
                // The rename runs as a coroutine in the LayersViewModel scope with the layer and
                // the typed name captured when the click happens.
                ContinuationFactory.launch(ViewModelKt.getViewModelScope(layersViewModel2), null, 0, (kotlin.jvm.functions.Function2) (scope, cont) -> app.layers.RenameLayerCoroutineKt.renameLayerCoroutine(layersViewModel2, layerInfo2, layerName, 0, (kotlin.coroutines.Continuation) cont), 3);
                return;
            }
            case 10: {
                OnBackPressedCallback onBack = (OnBackPressedCallback) obj;
                PricingSuccessMessageFragment successFragment = (PricingSuccessMessageFragment) obj2;
                // The back callback is turned off first, so the fragment stops catching the back
                // press before navigation events are posted.
                onBack.setEnabled(false);
                PricingViewModel pricingViewModel2 = (PricingViewModel) successFragment.viewModel.getValue();
                h0_2 _navigationEvents2 = pricingViewModel2.navigationEvents;
                PreferenceStorage preferenceStorage = pricingViewModel2.preferenceStorage;
                // Marks the welcome dialog as dismissed and stores the current time in
                // milliseconds as the dismissal time.
                preferenceStorage.welcomeDialogDismissed$delegate.k(preferenceStorage, PreferenceStorage.$$delegatedProperties[5], true);
                long currentTimeMillis = System.currentTimeMillis();
                preferenceStorage.welcomeDialogDismissedTime$delegate.set(preferenceStorage, PreferenceStorage.$$delegatedProperties[7], currentTimeMillis);
                SubscriptionParcelable subscriptionParcelable2 = pricingViewModel2.trialEligibility;
                // The get-started user action is reported only when trial eligibility is a
                // TrialParcelable.
                if (subscriptionParcelable2 instanceof TrialParcelable) {
                    AnalyticsReporter analyticsManager4 = pricingViewModel2.analyticsManager;
                    analyticsManager4.reportUserAction(AnalyticsEnums.component.trialStarted, R.string.event_key_user_action_get_started, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
                }
                // FlagState(true) is always posted; FlagEvent2(true) follows only when the
                // TRIAL_WELCOME flag is on and the user is trial eligible.
                _navigationEvents2.m(new ValueFlagEvent(new FlagState(true)));
                FeatureFlagManager featureFlagManager = pricingViewModel2.featureFlagManager;
                FeatureFlag flag = FeatureFlag.TRIAL_WELCOME;
                if ((Boolean) ((FeatureFlagStore) featureFlagManager).getRawValue(flag)) {
                    SubscriptionParcelable subscriptionParcelable3 = pricingViewModel2.trialEligibility;
                    if (subscriptionParcelable3 instanceof TrialParcelable) {
                        _navigationEvents2.m(new ValueFlagEvent(new FlagEvent2(true)));
                    }
                }
                return;
            }
            case 11: {
                PaletteItemViewHolder holder4 = (PaletteItemViewHolder) obj;
                Layout2 item4 = (Layout2) obj2;
                holder4.onLayoutClicked.invoke(item4);
                return;
            }
            case 12: {
                LayerViewHolder holder5 = (LayerViewHolder) obj;
                LayerInfo item5 = (LayerInfo) obj2;
                holder5.onLayerClicked.invoke(item5);
                return;
            }
            case 13: {
                ObjectTypeViewHolder holder6 = (ObjectTypeViewHolder) obj;
                PropertyObjectTypeItem item6 = (PropertyObjectTypeItem) obj2;
                holder6.onObjectTypeClicked.invoke(item6);
                return;
            }
            case 14: {
                PropertyEditorViewHolder holder7 = (PropertyEditorViewHolder) obj;
                PropertyValueItem item7 = (PropertyValueItem) obj2;
                holder7.onPropertyClicked.invoke(item7.property);
                return;
            }
            case 15: {
                Function1 this_apply = (Function1) obj;
                LinearLayout block2 = (LinearLayout) obj2;
                // A null function makes the click a no-op; case 16 below has no such check and
                // would throw on null.
                if (this_apply != null) {
                    this_apply.invoke(block2);
                }
                return;
            }
            case 16: {
                Function1 onItemClick = (Function1) obj;
                ConnectionManager optionItem = (ConnectionManager) obj2;
                onItemClick.invoke(optionItem);
                return;
            }
            case 17: {
                ToggleViewHolder holder8 = (ToggleViewHolder) obj;
                TraceContribution traceContribution = (TraceContribution) obj2;
                // Passes only the contribution's author to the toggle callback, not the whole
                // contribution.
                holder8.onToggle.invoke(traceContribution.author);
                return;
            }
            case 18: {
                LayoutItemViewHolder holder9 = (LayoutItemViewHolder) obj;
                Layout2 item8 = (Layout2) obj2;
                holder9.onLayoutClicked.invoke(item8);
                return;
            }
            case 19: {
                RenameTraceFragment fragment6 = (RenameTraceFragment) obj;
                Trace2 trace2 = (Trace2) obj2;
                TraceViewModel traceViewModel = (TraceViewModel) fragment6.viewModel.getValue();
                String traceName = String.valueOf(fragment6.getBinding().nameInput.getText());
                ContinuationFactory.launch(ViewModelKt.getViewModelScope(traceViewModel), traceViewModel.getCoroutineDispatcher().main, 0, new TraceSuspendLambda(traceViewModel, traceName, trace2, null, 13), 2);
                return;
            }
            case 20: {
                app.canvas.tasks.SourceViewHolder holder10 = (app.canvas.tasks.SourceViewHolder) obj;
                MarkupImportSource item9 = (MarkupImportSource) obj2;
                holder10.onSourceClicked.invoke(item9);
                return;
            }
            case 21: {
                FeedbackListener callback = (FeedbackHandler) obj;
                ((ClickHandler) obj2).onClick(view);
                callback.onFeedback(1);
                return;
            }
            case 22: {
                XrefEntry xrefEntry = (XrefEntry) obj;
                Function2 onXrefClicked = (Function2) obj2;
                EndpointType status = xrefEntry.status;
                EndpointType host = EndpointType.HOST;
                // Only an entry that is not HOST and whose parent is HOST fires the callback.
                // Example: an UNRESOLVEDFILENOTFOUND child of a HOST entry gets true, any other
                // status under a HOST parent gets false, and a missing parent fires nothing.
                if (status != host) {
                    XrefEntry xrefEntry2 = xrefEntry.parent;
                    if ((xrefEntry2 != null ? xrefEntry2.status : null) == host) {
                        onXrefClicked.invoke(xrefEntry, status == EndpointType.UNRESOLVEDFILENOTFOUND);
                    }
                }
                return;
            }
            case 23: {
                ToolButtonHolder holder11 = (ToolButtonHolder) obj;
                BaseCommand item10 = (BaseCommand) obj2;
                holder11.onToolClicked.invoke(item10);
                return;
            }
            case 24: {
                ColorViewHolder holder12 = (ColorViewHolder) obj;
                ColorSettingCommand colorSettingCommand = (ColorSettingCommand) obj2;
                holder12.onColorClicked.invoke(colorSettingCommand);
                return;
            }
            case 25: {
                SourceViewHolder holder13 = (SourceViewHolder) obj;
                CloudStorageItem storageItem = (CloudStorageItem) obj2;
                holder13.onItemClicked.invoke(storageItem);
                return;
            }
            case 26: {
                String text2 = (String) obj;
                TemplateListAdapter adapter = (TemplateListAdapter) obj2;
                // Target is the tapped name and argument is the adapter. The list is refreshed
                // only when the name changes; a null name keeps the old selection.
                if (text2 != null && !text2.equals(adapter.selectedName)) {
                    adapter.selectedName = text2;
                    adapter.notifyDataSetChanged();
                }
                // The listener is called on every click, even when nothing changed, with the
                // current selectedName, which may still be null.
                adapter.listener.invoke(adapter.selectedName);
                return;
            }
            case 27: {
                ItemInfoFragment itemInfoFragment = (ItemInfoFragment) obj;
                CloudStorageItem cloudStorageItem2 = (CloudStorageItem) obj2;
                NewFileViewModel viewModel = itemInfoFragment.viewModel;
                // A fragment without a view model throws IllegalStateException instead of
                // launching anything.
                if (viewModel == null) {
                    throw new IllegalStateException("viewModel");
                }
                CoroutinesDispatcherProvider dispatcher = viewModel.dispatcher;
                // Two SyncRetryAction coroutines are launched in the view model's scope on the
                // main dispatcher, built with 1 and 0 as their last argument; they are started in
                // that order, but nothing here waits for the first to finish.
                ContinuationFactory.launch(ViewModelKt.getViewModelScope(viewModel), dispatcher.main, 0, new SyncRetryAction(viewModel, cloudStorageItem2, null, 1), 2);
                ContinuationFactory.launch(ViewModelKt.getViewModelScope(viewModel), dispatcher.main, 0, new SyncRetryAction(viewModel, cloudStorageItem2, null, 0), 2);
                return;
            }
            case 28: {
                SearchResultViewHolder holder14 = (SearchResultViewHolder) obj;
                String str2 = (String) obj2;
                holder14.onItemClicked.invoke(str2);
                return;
            }
            default: {
                // Handles every action code not listed above. A null text skips setting the
                // fragment result, but the dialog is dismissed either way.
                String text = (String) obj;
                DialogFragment dialogFragment = (CommonErrorDialogFragment) obj2;
                if (text != null) {
                    BoolFormat.setFragmentResult(new Bundle(0), dialogFragment, text);
                }
                // Dismissing while allowing state loss lets the click close the dialog even after
                // the host has saved its instance state.
                dialogFragment.dismissAllowingStateLoss();
                return;
            }
        }
    }
}
