/*
 * Routes InfoBar button callbacks and drawing-option picks from an editor fragment to that
 * fragment's DrawingViewModel. Each callback fetches the view model through the owner when it
 * runs. It then branches on the message type's ordinal to report analytics, post a one-shot
 * ValueFlagEvent (URL, share intent, dismiss or empty action) onto the view model's errorLive, or
 * call hasSavedDrawing. Every InfoBar callback ends by asking the view model's
 * InfoBarMessageManager to dismiss the message, whichever branch ran.
 */
package app.drawing;

import android.content.Context;
import android.content.Intent;

import app.analytics.AnalyticsReporter;
import app.analytics.ValueFlagEvent;
import app.cloud2.DismissAction;
import app.cloud2.EmptyEventH;
import app.cloud2.IntentAction;
import app.cloud2.UrlAction;
import app.cloud2.UrlAction2;
import app.dalrelix.DrawingOptionsListener;
import app.infobar.InfoBarActionListener;
import app.infobar.InfoBarMessageManager;
import app.infobar.MessageType;
import app.pricing.BannerType;
import app.settings.flags.FeatureFlag;
import app.settings.flags.FeatureFlagManager;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.data.prefs.FeatureFlagStore;
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums;
import com.google.android.gms.internal.play_billing.j3_2;

import java.util.LinkedHashMap;

import app.events.BannerAction;
import app.events.EventSource;
import data.value.NamedValue;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles user interactions with InfoBar messages by processing actions and dispatching them to the associated ViewModel.
 */
public final class InfoBarActionHandler implements DrawingOptionsListener, InfoBarActionListener {
    /**
     * Only link to the editor; the view model is looked up through it on every callback rather
     * than stored here.
     */
    public final EditorFragment owner;

    public InfoBarActionHandler(EditorFragment editorFragment) {
        this.owner = editorFragment;
    }

    @Override
    public void onOptionSelected(int option) {
        // The option value is passed on unchanged; no range check happens at this level.
        this.owner.getEditorViewModel().handleDrawingOption(option);
    }

    @Override
    public void onActionWithExtra(MessageType messageType, String str) {
        // Throws before any view model lookup if messageType is null.
        Intrinsics.checkNotNullParameter(messageType, "messageType");
        DrawingViewModel editorViewModel = this.owner.getEditorViewModel();
        InfoBarMessageManager infoBarManager = editorViewModel.infoBarManager;
        androidx.lifecycle.k0_2 mutableLiveData = editorViewModel.errorLive;
        AnalyticsReporter analyticsReporter = editorViewModel.analyticsManager;
        // Branches on declaration position, so reordering the MessageType constants silently
        // changes which branch a message takes.
        switch (messageType.ordinal()) {
            case 4:
                AnalyticsReporter.reportSystemEvent(analyticsReporter, R.string.event_key_infobar_upload_a_font_button_click, null);
                infoBarManager.dismissMessage(messageType);
                // Posts an event whose payload is an EmptyEventH action, so observers of errorLive
                // receive a signal that carries no data.
                mutableLiveData.setValue(new ValueFlagEvent(new EmptyEventH()));
                break;
            case 15:
                BannerAction bannerAction = BannerAction.BUY_NOW;
                AnalyticsReporter.Companion analyticsReporter2 = AnalyticsReporter.Companion;
                // The buy-now path records both a banner click and a user-action event, then calls
                // hasSavedDrawing with INFO_BAR as the banner type.
                analyticsReporter.reportClick(bannerAction, null);
                analyticsReporter.reportUserAction(AnalyticsEnums.component.infoBar, R.string.event_key_user_action_buy_now, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
                editorViewModel.hasSavedDrawing(BannerType.INFO_BAR);
                break;
            case 24:
                // With null text no share happens; control reaches the final dismiss without
                // posting any event.
                if (str != null) {
                    Context context = editorViewModel.appContext;
                    Intrinsics.checkNotNullParameter(context, "<this>");
                    // Builds a plain-text ACTION_SEND intent and wraps it in a chooser titled by
                    // share_title, which is posted as an IntentAction event.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", str);
                    Intent createChooser = Intent.createChooser(intent, context.getResources().getText(R.string.share_title));
                    Intrinsics.checkNotNull(createChooser);
                    mutableLiveData.setValue(new ValueFlagEvent(new IntentAction(createChooser)));
                    break;
                }
                break;
            case 19:
                // Same as the buy-now branch above, except that no banner click is reported.
                analyticsReporter.reportUserAction(AnalyticsEnums.component.infoBar, R.string.event_key_user_action_buy_now, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
                editorViewModel.hasSavedDrawing(BannerType.INFO_BAR);
                break;
            case 21:
                // Null or empty text skips both the analytics call and the URL event; the message
                // is still dismissed below.
                if (str != null && str.length() != 0) {
                    // Event properties: "Text" and "Source"
                    NamedValue[] pairs = new NamedValue[2];
                    BannerAction bannerAction2 = BannerAction.PLOT;
                    EventSource eventSource = EventSource.SHARE_SAVE_TO_DEVICE;
                    pairs[0] = new NamedValue("Text", bannerAction2);
                    pairs[1] = new NamedValue("Source", eventSource);
                    int capacity = bo.c0_2.D(2);
                    // Sets a floor of 16 on the map capacity, so a computed value of 3 becomes 16
                    // while 20 stays 20.
                    int initialCapacity = capacity < 16 ? 16 : capacity;
                    LinkedHashMap map = new LinkedHashMap<>(initialCapacity);
                    // The loop index is advanced by the helper's return value, not by the loop
                    // header.
                    for (int index = 0; index < 2; ) {
                        NamedValue pair = pairs[index];
                        index = j3_2.l(pair, map, pair.key, index, 1);
                    }
                    // The Text/Source map is sent under the event name "Click" before the URL
                    // event is posted.
                    analyticsReporter.trackEvent("Click", map, false);
                    mutableLiveData.setValue(new ValueFlagEvent(new UrlAction2(str)));
                    break;
                }
                break;
            case 23:
                // Posts the shared DismissAction singleton as the event payload.
                mutableLiveData.setValue(new ValueFlagEvent(DismissAction.INSTANCE));
                break;
            default:
                // Any other type posts no event and no analytics; only a text naming the type is
                // built and handed off before the dismiss below.
                av.c_2.a.b(messageType.name() + " isn't supporting positive button");
                break;
        }
        // Runs after every branch, including the default case and the null-text cases.
        infoBarManager.dismissMessage(messageType);
    }

    @Override
    public void onActionClicked(MessageType messageType) {
        Intrinsics.checkNotNullParameter(messageType, "messageType");
        DrawingViewModel editorViewModel = this.owner.getEditorViewModel();
        AnalyticsReporter analyticsReporter = editorViewModel.analyticsManager;
        BannerAction bannerAction = BannerAction.CLOSE_BANNER;
        AnalyticsReporter.Companion analyticsReporter2 = AnalyticsReporter.Companion;
        analyticsReporter.reportClick(bannerAction, null);
        // The close button records a CLOSE_BANNER click and dismisses; no event reaches errorLive.
        editorViewModel.infoBarManager.dismissMessage(messageType);
    }

    @Override
    public void onDismissed(MessageType messageType) {
        Intrinsics.checkNotNullParameter(messageType, "messageType");
        DrawingViewModel editorViewModel = this.owner.getEditorViewModel();
        FeatureFlagManager featureFlagManager = editorViewModel.featureFlagManager;
        Context context = editorViewModel.appContext;
        androidx.lifecycle.k0_2 mutableLiveData = editorViewModel.errorLive;
        AnalyticsReporter analyticsReporter = editorViewModel.analyticsManager;
        // The same ordinal scheme as in onActionWithExtra, but here ordinals 4 and 19 open the
        // URLs stored in feature flags instead of their positive actions.
        switch (messageType.ordinal()) {
            case 4:
                AnalyticsReporter.reportSystemEvent(analyticsReporter, R.string.event_key_infobar_learn_more_button_click, null);
                // The raw flag value is cast to String, and the manager to FeatureFlagStore;
                // either cast throws ClassCastException if the runtime types differ.
                mutableLiveData.setValue(new ValueFlagEvent(new UrlAction((String) ((FeatureFlagStore) featureFlagManager).getRawValue(FeatureFlag.UploadFontsLearnMore))));
                break;
            case 12:
                // A fixed link from string resources, unlike the flag-driven URLs in the other
                // branches.
                String string = context.getString(R.string.drive_expired_license_link);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                mutableLiveData.setValue(new ValueFlagEvent(new UrlAction(string)));
                break;
            case 15:
                BannerAction bannerAction = BannerAction.CLOSE_BANNER;
                AnalyticsReporter.Companion analyticsReporter2 = AnalyticsReporter.Companion;
                analyticsReporter.reportClick(bannerAction, null);
                analyticsReporter.reportUserAction(AnalyticsEnums.component.infoBar, R.string.event_key_user_action_dismiss, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
                break;
            case 16:
                BannerAction bannerAction2 = BannerAction.LEARN_MORE;
                AnalyticsReporter.Companion analyticsReporter3 = AnalyticsReporter.Companion;
                analyticsReporter.reportClick(bannerAction2, null);
                String string2 = context.getString(R.string.darwin_learn_more_url);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                mutableLiveData.setValue(new ValueFlagEvent(new UrlAction(string2)));
                break;
            case 19:
                analyticsReporter.reportUserAction(AnalyticsEnums.component.infoBar, R.string.event_key_user_action_learning_materials, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
                // Reports the learning-materials user action, then opens the HelpLink URL from the
                // flag store.
                mutableLiveData.setValue(new ValueFlagEvent(new UrlAction((String) ((FeatureFlagStore) featureFlagManager).getRawValue(FeatureFlag.HelpLink))));
                break;
            default:
                // Unlisted types fall back to recording a generic dismiss user action.
                analyticsReporter.reportUserAction(AnalyticsEnums.component.infoBar, R.string.event_key_user_action_dismiss, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
                break;
        }
        // Runs after every branch, so each negative action also clears the message.
        editorViewModel.infoBarManager.dismissMessage(messageType);
    }

    @Override
    public void onCancelled(MessageType messageType) {
        Intrinsics.checkNotNullParameter(messageType, "messageType");
        // Cancel only dismisses; it records no analytics and posts no event.
        this.owner.getEditorViewModel().infoBarManager.dismissMessage(messageType);
    }
}
