/*
 * Builds each legacy custom view straight onto a set-up FragmentActivity and drives it through
 * setters, clicks and listener callbacks. The tests then check the shown text, the visibility and
 * the order in which callbacks fired. Views are built with a null attribute set, so each one
 * inflates its own layout without a parent. Views that animate are checked only after the main
 * looper has been advanced by a second. The per-session banner flag that one test turns on lives
 * in the global app configuration, so it is turned off after every test.
 */
package parts.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.evrinex.autocad360.cadviewer.sdk.Layers.ADLayerConstants;
import com.evrinex.autocad360.cadviewer.sdk.Layers.ADLayersManager;
import com.evrinex.autocad.services.auth.model.Account;
import com.evrinex.autocadws.AutocadApplication;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.components.ActionBar.ActionBar;
import com.evrinex.autocadws.components.ActionBar.ActionBarPresenter;
import com.evrinex.autocadws.components.Export.StepperView;
import com.evrinex.autocadws.components.Subscription.PlanPriceView;
import com.evrinex.autocadws.components.Subscription.PlanView;
import com.evrinex.autocadws.components.ToolBar.ToolbarInsertImageView;
import com.evrinex.autocadws.components.ToolBar.ToolbarMeasureView;
import com.evrinex.autocadws.controller.Configurations;
import com.evrinex.autocadws.ui.filemanager.trial.TrialDaysCounterBannerView;
import com.evrinex.autocadws.ui.subscription.PricingPlanPriceView;
import com.evrinex.autocadws.ui.subscription.PricingPlanToggleView;
import com.evrinex.autocadws.ui.subscription.PricingPlanView;
import com.evrinex.autocadws.view.adapterView.PostViewAdapter;
import com.evrinex.autocadws.view.customViews.BannerStripView;
import com.evrinex.autocadws.view.customViews.CreateLayerCustomView;
import com.evrinex.autocadws.view.customViews.CustomChipsMultiAutoCompleteTextView;
import com.evrinex.autocadws.view.customViews.EditorStripView;
import com.evrinex.autocadws.view.customViews.PaletteProBannerStripView;
import com.evrinex.autocadws.view.holders.DesignFeedPostViewHolder;
import com.evrinex.sdk.model.entities.DesignFeedPostEntity;
import com.lanvavex.core.Editing.Tools.ADMeasureToolEventData;
import com.lanvavex.core.Editing.Tools.ADToolConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.client.ui.pricing.ToggleListener;
import app.core.ui.components.export.ExportStepperController;
import app.main.common.events.permissions.PermissionsResultEvent;
import app.main.client.ui.subscription.PlanToggleListener;
import app.main.client.ui.subscription.SubscriptionPlan;
import app.pricing2.PricingPagePlan;
import app.pricing2.PricingPagePrice;
import app.pricing2.PricingPlanType;
import com.app.core.ui.palette.PaletteHost;
import start.HostRunner;
import y8.TrialCounterListener;
import y8.TrialCounterViewData;

/** The older versions' views, each inflating its own layout, doing its job. */
@RunWith(HostRunner.class)
public class OlderViewsTest {
    /**
     * A field initializer, so a created, started and resumed activity is built each time the
     * runner makes a test instance, before any test body runs.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /**
     * Runs after every test because the banner test sets this flag on the shared configuration
     * object, and it would otherwise stay on for later tests.
     */
    @After
    public void switchesOff() {
        Configurations.getAppConfig().enableMipBannerPerSession = false;
    }

    /**
     * Casts the found view to TextView. A missing id gives a NullPointerException and a non-text
     * view gives a ClassCastException, so either one fails the test at this point.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void drawingBarPassesItsButtonsOnAndSlidesAway() {
        ActionBar bar = new ActionBar(activity, null);
        List<String> told = new ArrayList<>();
        // The palette callback records the presenter's drawerOpened flag as it stands when the
        // listener hears the click, so the expected "palettes true" shows the drawer already
        // counts as open by then.
        bar.setListener(new ActionBarPresenter.ActionBarPresenterListener() {
            public void onCloseClicked() { told.add("close"); }
            public void onShareClicked() { told.add("share"); }
            public void onExportClicked() { told.add("export"); }
            public void onPaletteSwitchClicked() { told.add("palettes " + bar.presenter.drawerOpened); }
        });
        // The buttons are clicked in this fixed order, and the list comparison below checks the
        // order of the callbacks as well as that each one fired once.
        for (int id : new int[]{R.id.close_drawing, R.id.share_drawing, R.id.export_drawing, R.id.palette_switch}) {
            bar.findViewById(id).performClick();
        }
        assertEquals(List.of("close", "share", "export", "palettes true"), told);
        // Once export is disabled, the click reaches no listener, so the count stays at 4, and an
        // alert dialog is shown instead.
        bar.setExportEnabled(false);
        bar.findViewById(R.id.export_drawing).performClick();
        assertEquals(4, told.size());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // hide() animates, so a second of looper time lets the animation end before the GONE
        // check. The same holds for show() below.
        bar.hide();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, bar.getVisibility());
        bar.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, bar.getVisibility());
        // After show() the bar's vertical translation is back at 0, which places it where it
        // started.
        assertEquals(0f, bar.getTranslationY(), 0f);
    }

    @Test
    public void measureToolbarShowsTheToolsValues() {
        ToolbarMeasureView measure = new ToolbarMeasureView(activity, null);
        // The area tool's setup titles the first value row "Area". The data below fills the first
        // and second value rows from its two strings, in order.
        measure.setup(ADToolConstants.ADToolTypes.ADToolTypeMeasureArea);
        measure.setData(new ADMeasureToolEventData("12.5", "14"));
        assertEquals("Area", measure.firstValueView.titleView.getText().toString());
        assertEquals("12.5", measure.firstValueView.valueView.getText().toString());
        assertEquals("14", measure.secondValueView.valueView.getText().toString());
        // Re-running setup for the angle tool hides the second value row, so setup can be called
        // again on the same view.
        measure.setup(ADToolConstants.ADToolTypes.ADToolTypeMeasureAngle);
        assertEquals(View.GONE, measure.secondValueView.getVisibility());
    }

    @Test
    public void insertImageOpensThePickerAgainOnceAllowed() {
        ToolbarInsertImageView insert = new ToolbarInsertImageView(activity, null);
        // The gallery click opens the document picker for any image type straight away; it is the
        // first started-for-result activity the shadow records.
        insert.fromGalleryButton.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        // A denied result for this request code starts nothing, so the queue of started-for-result
        // activities is empty. A granted result with the same code starts the picker again.
        insert.onRequestPermissionsResult(new PermissionsResultEvent(2003, new String[]{"photos"}, new int[]{PackageManager.PERMISSION_DENIED}));
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
        insert.onRequestPermissionsResult(new PermissionsResultEvent(2003, new String[]{"photos"}, new int[]{PackageManager.PERMISSION_GRANTED}));
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void exportStepperAdvancesAndGoesBack() {
        StepperView stepper = new StepperView(activity, null);
        // Two empty pages are enough: the controller reads the page count from the flipper, giving
        // "Step 1 of 2".
        ViewFlipper pages = new ViewFlipper(activity);
        pages.addView(new View(activity));
        pages.addView(new View(activity));
        // The controller wires itself to the stepper and flipper when it is built, so the test
        // does not need to keep a reference to it.
        new ExportStepperController(stepper, pages, new Button(activity), new Button(activity));
        assertEquals("Step 1 of 2", stepper.phoneStepper.getText().toString());
        // Tapping a step sets the flipper's displayed child to that step's index and rewrites the
        // phone label. Tapping the first step goes back the same way.
        stepper.findViewById(R.id.secondStep).performClick();
        assertEquals(1, pages.getDisplayedChild());
        assertEquals("Step 2 of 2", stepper.phoneStepper.getText().toString());
        stepper.findViewById(R.id.firstStep).performClick();
        assertEquals(0, pages.getDisplayedChild());
        assertEquals("Step 1 of 2", stepper.phoneStepper.getText().toString());
    }

    @Test
    public void bannersShowTheirTextAndStayClosedOnceClosed() {
        // The banner only takes part while this flag is on. The @After method turns it off again.
        Configurations.getAppConfig().enableMipBannerPerSession = true;
        List<String> told = new ArrayList<>();
        BannerStripView banner = new BannerStripView(activity, null);
        banner.setBannerType(BannerStripView.BannerType.Layers);
        banner.setTitle(R.string.newLayerTitle);
        banner.setListener(new BannerStripView.BannerListener() {
            public void onClose() { told.add("close"); }
            public void onFirstButtonClick() { told.add("first"); }
            public void onSecondButtonToggle() { told.add("second"); }
        });
        // A new banner starts out GONE and only becomes VISIBLE when show() is called.
        assertEquals(View.GONE, banner.getVisibility());
        banner.show();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("New Layer", text(banner, R.id.pb_title));
        // Closing hides the banner and fires onClose once; neither button callback fires.
        banner.findViewById(R.id.pb_close).performClick();
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(List.of("close"), told);
        // A fresh banner of the same type reports it should not show, so a close outlives the
        // instance that was closed.
        BannerStripView again = new BannerStripView(activity, null);
        again.setBannerType(BannerStripView.BannerType.Layers);
        assertFalse(again.shouldShow());

        PaletteProBannerStripView palette = new PaletteProBannerStripView(activity, null);
        // The listener is a palette host around a bare view, which gives the banner somewhere to
        // send its events.
        palette.setListener(new PaletteHost(new View(activity)));
        palette.setBannerType(PaletteProBannerStripView.ProBannerType.Layers);
        palette.show();
        assertEquals(View.VISIBLE, palette.getVisibility());
        palette.findViewById(R.id.palette_pro_banner_close).performClick();
        assertEquals(View.GONE, palette.getVisibility());
        // getBoolean defaults to true here, so the assertion passes only if closing wrote false
        // under this banner type's preference key.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean(PaletteProBannerStripView.preferenceKey(PaletteProBannerStripView.ProBannerType.Layers), true));

        EditorStripView editor = new EditorStripView(activity, null);
        editor.show();
        assertEquals(View.VISIBLE, editor.getVisibility());
        assertEquals("Upgrade", editor.upgradeButton.getText().toString());
        // The explore button relabels itself to "Back to basic" when clicked, while the upgrade
        // button keeps "Upgrade".
        editor.exploreButton.performClick();
        assertEquals("Back to basic", editor.exploreButton.getText().toString());
    }

    @Test
    public void planPriceStrikesTheFullPrice() {
        PlanPriceView price = new PlanPriceView(activity, null);
        SubscriptionPlan plan = new SubscriptionPlan();
        plan.integerPart = "9";
        plan.decimalPart = ".99";
        plan.currency = "$";
        plan.period = "/month";
        // The discount holds both the full price and the percentage. Only the price part is meant
        // to be struck through.
        plan.discount = "$10 (50%)";
        price.setPlan(plan);
        assertEquals("9", text(price, R.id.integerPart));
        assertEquals("/month", text(price, R.id.period));
        Spanned discount = (Spanned) ((TextView) price.findViewById(R.id.discount)).getText();
        // The first strikethrough span ends at index 3, right after "$10", so " (50%)" is left
        // unstruck.
        StrikethroughSpan struck = discount.getSpans(0, discount.length(), StrikethroughSpan.class)[0];
        assertEquals(3, discount.getSpanEnd(struck));
    }

    @Test
    public void planCardExpandsItsFeaturesAndItsToggleSwitchesThePlan() {
        PlanView card = new PlanView(activity, null);
        // Attaching the card as the content view gives it a window, which the measuring, the
        // clicks and the posted toggle animation below rely on.
        activity.setContentView(card);
        SubscriptionPlan monthly = plan("pro1month", "Pro monthly");
        SubscriptionPlan yearly = plan("pro1year", "Pro yearly");
        List<String> clicked = new ArrayList<>();
        // The card is bound to the yearly plan. The monthly plan and its click listener are put in
        // by hand as the toggle's other option.
        card.bind(yearly, v -> clicked.add("yearly"));
        card.pendingPlan = monthly;
        card.secondaryClickListener = v -> clicked.add("monthly");
        card.toggleView.setOnToggleListener(new PlanToggleListener(card));
        // The width is fixed at exactly 400 pixels and the height is left unbounded, so the
        // toggle's children get measured widths.
        card.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The selected-option thumb is measured at half the toggle's width, one half for each of
        // the two options. Integer division rounds an odd width down.
        assertEquals(card.toggleView.getMeasuredWidth() / 2, card.findViewById(R.id.optionsToggle).getMeasuredWidth());

        // The expand button shows and hides the features list, and each feature gets a row whose
        // text is the pair's name.
        card.findViewById(R.id.expandButton).performClick();
        assertEquals(View.VISIBLE, card.findViewById(R.id.features).getVisibility());
        assertEquals("Extra storage", text(card.featuresLayout.getChildAt(0), R.id.feature));
        card.findViewById(R.id.expandButton).performClick();
        assertEquals(View.GONE, card.findViewById(R.id.features).getVisibility());

        // The toggle click switches to the other option, and a second of looper time lets the
        // switch finish. After that, option 0 is selected and the card shows the pending monthly
        // plan.
        card.findViewById(R.id.toggle).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, card.toggleView.selectedOption);
        assertEquals("Pro monthly", text(card, R.id.title));
        // The plan type is derived from the SKU, and "pro1month" maps to "Pro".
        assertEquals("Pro", card.getPlanTypeForSku());
        // After the switch, the upgrade button calls the secondary listener only, so the yearly
        // listener records nothing.
        card.findViewById(R.id.upgradeButton).performClick();
        assertEquals(List.of("monthly"), clicked);
    }

    /**
     * Builds a minimal plan: a SKU and title, fixed button and cover resources, and one feature
     * pair named "Extra storage" marked true. The features list is a mutable ArrayList.
     */
    private static SubscriptionPlan plan(String sku, String title) {
        SubscriptionPlan plan = new SubscriptionPlan();
        plan.sku = sku;
        plan.title = title;
        plan.buttonText = "Upgrade";
        plan.buttonBackground = R.drawable.feature_check_vector;
        plan.buttonTextColor = R.color.c0696D7;
        plan.coverImage = R.drawable.no_feature_vector;
        plan.features = new ArrayList<>(List.of(new androidx.core.util.Pair<>("Extra storage", true)));
        return plan;
    }

    @Test
    public void pricingPlanPriceShowsThePriceItsPeriodAndSaving() {
        PricingPlanPriceView price = new PricingPlanPriceView(activity, null);
        // The amount is in millionths: 59,990,000 ÷ 1,000,000 = 59.99, which is shown as integer
        // part "59" and decimal part "99". The 20 becomes "Save 20%" and the yearly type becomes
        // "/ year".
        price.setPlan(new PricingPagePlan(PricingPlanType.DARWIN_YEARLY, new PricingPagePrice(59_990_000L, "USD", true, false, 20, 0), null, null, null));
        assertEquals("59", text(price, R.id.integerPart));
        assertEquals("99", text(price, R.id.decimalPart));
        assertEquals("USD", text(price, R.id.currency));
        assertEquals("/ year", text(price, R.id.period));
        assertEquals("Save 20%", text(price, R.id.discount));
        // A free plan with a zero price hides the whole price layout instead of showing "0".
        price.setPlan(new PricingPagePlan(PricingPlanType.FREE, new PricingPagePrice(0, "USD", false, false, 0, 0), null, null, null));
        assertEquals(View.GONE, price.binding.rootLayout.getVisibility());
    }

    @Test
    public void pricingPlanCardShowsItsPlan() {
        // The card takes its analytics reporter from the signed-in user's graph.
        ((AutocadApplication) activity.getApplication()).getComponent().cache().setAccount(
                new Account(1L, "user", "user@example.com", "adsk-id", "First", "Last", true, null, 1L, 0L, 0L, 0L, "analytics-id", false));
        PricingPlanView card = new PricingPlanView(activity, null);
        // The title, subtitle, button text and period shown here all follow from the yearly plan
        // type. The saving is 0 in this case.
        card.setPlan(new PricingPagePlan(PricingPlanType.DARWIN_YEARLY, new PricingPagePrice(59_990_000L, "USD", true, false, 0, 0), null, null, null));
        assertEquals("Yearly", text(card, R.id.title));
        assertEquals("Best value", text(card, R.id.subTitle));
        assertEquals("Subscribe yearly", text(card, R.id.upgradeButtonContained));
        assertEquals("/ year", text(card, R.id.period));
    }

    @Test
    public void pricingToggleSwitchesBetweenItsOptions() {
        PricingPlanToggleView toggle = new PricingPlanToggleView(activity, null);
        List<Integer> told = new ArrayList<>();
        toggle.setListener(new ToggleListener() {
            public void onOptionSelected(int index) { told.add(index); }
        });
        // The second argument is false. Selecting option 0 still reports index 0 to the listener,
        // which is the first entry in the expected list.
        toggle.selectOption(0, false);
        View indicator = toggle.findViewById(R.id.selectionIndicator);
        // The selection indicator is placed by its ConstraintLayout start constraint, so the test
        // reads which option that constraint points at.
        assertEquals(R.id.firstOption, ((ConstraintLayout.LayoutParams) indicator.getLayoutParams()).startToStart);
        // A click anywhere on the toggle moves the selection to the other option. Two clicks
        // report 1 and then 0, so the selection alternates between the two.
        toggle.performClick();
        assertEquals(R.id.secondOption, ((ConstraintLayout.LayoutParams) indicator.getLayoutParams()).startToStart);
        toggle.performClick();
        assertEquals(List.of(0, 1, 0), told);
    }

    @Test
    public void newLayerViewShowsTheEnginesAnswer() {
        // A one-element array lets the anonymous manager read an answer that the test swaps out
        // later. A local that is reassigned could not be captured.
        ADLayerConstants.ADNewLayerResultTypes[] answer = {ADLayerConstants.ADNewLayerResultTypes.ADErrorExistName};
        // The manager is built with null and only addNewLayer is overridden, so confirming the
        // dialog needs nothing else from the manager.
        ADLayersManager layers = new ADLayersManager(null) {
            @Override
            public ADLayerConstants.ADNewLayerResultTypes addNewLayer(String name) {
                return answer[0];
            }
        };
        List<String> results = new ArrayList<>();
        CreateLayerCustomView view = new CreateLayerCustomView(activity, null);
        view.setCreateLayerEventListener(new CreateLayerCustomView.CreateLayerListener() {
            public void onNameResult(boolean status, String value) { results.add(status + " " + value); }
            public void onCancelled() { results.add("cancelled"); }
            public ADLayersManager getLayersManager() { return layers; }
        });
        view.nameField.setText("Walls");
        // An existing-name answer keeps the view up and shows its error text, and reports false
        // together with the typed name.
        view.confirmButton.performClick();
        assertEquals(View.VISIBLE, view.errorView.getVisibility());
        assertEquals("A layer with this name already exists.", view.errorView.getText().toString());
        answer[0] = ADLayerConstants.ADNewLayerResultTypes.ADAddLayerSucceeded;
        // A success answer hides the whole view and reports true with the same name, so the
        // listener hears one result per confirm click.
        view.confirmButton.performClick();
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(List.of("false Walls", "true Walls"), results);
    }

    @Test
    public void trialBannerShowsTheDaysLeftAndReportsUpgrade() {
        TrialDaysCounterBannerView banner = new TrialDaysCounterBannerView(activity, null);
        List<String> told = new ArrayList<>();
        banner.setListener(new TrialCounterListener() {
            public void onDismiss() { told.add("dismiss"); }
            public void onUpgrade() { told.add("upgrade"); }
        });
        // A true flag shows the banner with the given text. A false flag, as below, hides it
        // whatever the text is.
        banner.setData(new TrialCounterViewData(true, "5 days left in your trial"));
        assertEquals("5 days left in your trial", text(banner, R.id.leftDaysText));
        // Upgrade is clicked before dismiss, and the list shows each button calls its own callback
        // once, in click order.
        banner.findViewById(R.id.upgradeButton).performClick();
        banner.findViewById(R.id.dismissButton).performClick();
        assertEquals(List.of("upgrade", "dismiss"), told);
        banner.setData(new TrialCounterViewData(false, ""));
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void designFeedRowShowsThePostAndClosesIt() {
        List<String> told = new ArrayList<>();
        PostViewAdapter adapter = new PostViewAdapter(new PostViewAdapter.DesignFeedPostEventListener() {
            public void onReply(DesignFeedPostEntity post, boolean isEditMode) { told.add("reply " + isEditMode); }
            public void onChangeStatus(DesignFeedPostEntity post) { told.add(post.status); }
        });
        // The row is inflated from the layout id the adapter reports, without a parent, and then
        // bound through the same bindView the adapter uses.
        View row = View.inflate(activity, adapter.getLayout(), null);
        DesignFeedPostEntity post = new DesignFeedPostEntity();
        post.actor = "Ada Lovelace";
        post.body = "Move the door";
        post.status = "open";
        post.repliesCount = 2;
        // Tags and attachments are JSON array strings that the binder parses. The tag names are
        // joined with ", ", and the two attachments give the pager two pages, which also shows the
        // page indicator.
        post.tagsList = "[{\"name\":\"doors\"},{\"name\":\"walls\"}]";
        post.attachments = "[{\"imageUrl\":\"http://127.0.0.1:1/a.png\"},{\"imageUrl\":\"http://127.0.0.1:1/b.png\"}]";
        DesignFeedPostViewHolder holder = new DesignFeedPostViewHolder(row);
        adapter.bindView(row, activity, null, post, holder);
        // The initials are the first letters of the actor's two words.
        assertEquals("AL", holder.authorInitials.getText().toString());
        assertEquals("doors, walls", holder.tagsText.getText().toString());
        assertEquals(2, holder.attachmentsPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, holder.pageIndicator.getVisibility());
        // The comments link reports a reply that is not in edit mode. Closing reports the post
        // with status "closed", so the status is changed before the callback runs.
        holder.commentsText.performClick();
        holder.closeButton.performClick();
        assertEquals(List.of("reply false", "closed"), told);
    }

    @Test
    public void chipsFieldKeepsATextSizeItCannotRead() {
        float plain = new android.widget.MultiAutoCompleteTextView(activity).getTextSize();
        // Without a textSize attribute, the field keeps the default size of a plain
        // MultiAutoCompleteTextView.
        assertEquals(plain, new CustomChipsMultiAutoCompleteTextView(activity, Robolectric.buildAttributeSet().build()).getTextSize(), 0f);
        // A textSize given as a dimension reference resolves to that dimension's pixel value.
        CustomChipsMultiAutoCompleteTextView fromDimen = new CustomChipsMultiAutoCompleteTextView(activity,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.textSize, "@dimen/empty_view_title_size").build());
        assertEquals(activity.getResources().getDimension(R.dimen.empty_view_title_size), fromDimen.getTextSize(), 0f);
    }
}
