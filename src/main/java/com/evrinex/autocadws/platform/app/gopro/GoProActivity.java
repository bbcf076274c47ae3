/*
 * Shows a subscription sales screen: a description that depends on whether the user is already
 * subscribed, a table of ten reasons to subscribe and three purchase buttons (monthly, yearly, pro
 * plus). `doOnCreate` fills `reasonsToSubscribe` first, because the title and every table row read
 * from that list. It then lays the screen out either by orientation (large screens, redone on each
 * configuration change) or as one scrolling portrait column (other screens). A purchase button
 * disables all three buttons and asks `AndroidSubscriptionsManager` to subscribe.
 * `onSubscriptionSuccess` opens a dialog that leads to the tutorial, while `onSubscriptionFailure`
 * re-enables the buttons; both post their work to the UI thread.
 */
package com.evrinex.autocadws.platform.app.gopro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.ManagedActivity;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.app.tutorial.view.activities.TutorialActivity;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;
import com.evrinex.autocadws.platform.services.entitlements.AndroidEntitlementsManager;
import com.evrinex.autocadws.platform.services.flurry.AndroidFlurryServices;
import com.evrinex.autocadws.platform.services.subscriptions.AndroidSubscriptionsHandler;
import com.evrinex.autocadws.platform.services.subscriptions.AndroidSubscriptionsManager;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class GoProActivity extends ManagedActivity {

	/**
	 * Product indices passed to `AndroidSubscriptionsManager.subscribe` by the three click
	 * handlers.
	 */
	public static final int PRODUCT_INDEX_MONTHLY_SUBSCRIPTION = 0;
	public static final int PRODUCT_INDEX_YEARLY_SUBSCRIPTION = 1;
	public static final int PRODUCT_INDEX_PRO_PLUS_SUBSCRIPTION = 2;

	/**
	 * One table entry: a drawable resource shown beside a localized line of text.
	 */
	private class Reason {
		public int imageResourceId;
		public String text;

		public Reason(int imageResourceId, String text) {
			this.imageResourceId = imageResourceId;
			this.text = text;
		}
	}

	/**
	 * Holds exactly ten reasons, built by `initReasonsToSubscribe`. The hard-coded index lists in
	 * `handleConfiguration` and the loop in `handleSmallScreen` refer to positions 0 to 9 of this
	 * list, so reordering it reorders the table.
	 */
	private ArrayList<Reason> reasonsToSubscribe;

	@Override
	protected void doOnCreate(Bundle savedInstanceState) {

		// The base class runs first; everything below needs the content view set here, and every
		// `findViewById` call returns null before `setContentView`.
		super.doOnCreate(savedInstanceState);

		// Registers this activity with the subscriptions handler singleton before any purchase
		// button can be pressed.
		AndroidSubscriptionsHandler.getInstance().setActivity(this);

		setContentView(R.layout.gopro);

		// Must run before `getReasonsTitle`, `handleSmallScreen` or `handleConfiguration`, all of
		// which read the list and would otherwise meet a null field.
		initReasonsToSubscribe();

		boolean isLargeScreen = NAndroidAppManager.getInstance().isLargeScreen();

		TextView desc = (TextView)findViewById(R.id.gopro_description);

		// Non-subscribers see the monthly price inserted into the localized special-price text,
		// followed by ". " and the yearly price line. Subscribers instead see their account
		// address on one line and the pro-user message below it.
		if(!AndroidEntitlementsManager.getInstance().isSubscribed()) {
			String longDesc = String.format(AndroidPlatformServices.localize("GP_DescriptionSpecialPrice"), AndroidSubscriptionsManager.getMonthlyPrice())
					+ ". " + AndroidPlatformServices.localize("GP_YearlyPrice");
			desc.setText(longDesc);
		} else {
			String email = NAndroidAppManager.getInstance().me().getAddress();
			String msg = email + "\n" + AndroidPlatformServices.localize("GP_IsProUser");
			desc.setText(msg);
		}

		if (isLargeScreen) {
			TextView reasonsTitleTv = (TextView)findViewById(R.id.gopro_reasons_title);
			// On large screens the localized title is forced onto one line by turning its line
			// breaks into spaces. Small screens keep the breaks (see `handleSmallScreen`).
			reasonsTitleTv.setLines(1);
			reasonsTitleTv.setText(getReasonsTitle().replace("\n", " "));
			// Lays the screen out for the orientation the device has right now; later rotations
			// arrive through `onConfigurationChanged`.
			handleConfiguration(getResources().getConfiguration());
			resetButtonsText(false);
		} else {
			handleSmallScreen();
			// Small screens are locked to portrait, so the single-column layout built just above
			// is the only one they ever need.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// Runs after the button texts are built, so a subscriber still sees the prices, but on
		// disabled buttons.
		if (AndroidEntitlementsManager.getInstance().isSubscribed()) {
			disableButtons();
		}

		Map<String,String> params = new HashMap<String, String>();
		params.put("Action", "Opened");
		FlurryAgent.onEvent("Subscription Screen Opened", params);

        setTitle(AndroidPlatformServices.localize("SB_GoPro"));
	}

	/**
	 * Fills all three buttons, each with a label and a price line shrunk to 0.6 of the text size.
	 * Both current callers pass false, so label and price sit on separate lines. The pro plus
	 * button reuses the yearly price text key with the pro plus price.
	 */
	private void resetButtonsText(boolean singleLine) {

		buildButtonText(getMonthlyButton(), "GP_Monthly", "GP_MonthlyPriceText", AndroidSubscriptionsManager.getMonthlyPrice(), 0.6f, singleLine);

		buildButtonText(getYearlyButton(), "GP_Yearly", "GP_YearlyPriceText", AndroidSubscriptionsManager.getYearlyPrice(), 0.6f, singleLine);

		buildButtonText(getProPlusButton(), "GP_ProPlus", "GP_YearlyPriceText", AndroidSubscriptionsManager.getProPlusPrice(), 0.6f, singleLine);
	}

	/**
	 * Small-screen layout: one reason per table row, then the main layout is moved into a new
	 * `ScrollView` so the full column can scroll.
	 */
	private void handleSmallScreen() {

		TextView reasonsTitleTv = (TextView)findViewById(R.id.gopro_reasons_title);
		reasonsTitleTv.setText(getReasonsTitle());

		TableLayout tl = (TableLayout)findViewById(R.id.gopro_reasons_table);
		tl.removeAllViews();

		// Ten reasons give ten single-cell rows; `largeTable` is true, so each row takes the
		// portrait bottom margin.
		for(int i=0; i<reasonsToSubscribe.size(); i++) {
			tl.addView(getRow(true, i));
		}

		resetButtonsText(false);

		LinearLayout rootLayout = (LinearLayout)findViewById(R.id.gopro_RootLayout);
		LinearLayout mainLayout = (LinearLayout)findViewById(R.id.gopro_MainLayout);

		ScrollView sv = new ScrollView(this);
		LinearLayout.LayoutParams lpsv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		sv.setLayoutParams(lpsv);

		// A view can have only one parent, so `mainLayout` must leave `rootLayout` before the
		// `ScrollView` takes it. The `ScrollView` is then added to the root in its place.
		rootLayout.removeView(mainLayout);
		sv.addView(mainLayout);
		rootLayout.addView(sv);

		{
			View layout = findViewById(R.id.gopro_yearly_layout);
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)layout.getLayoutParams();
			// Edits the yearly group's existing params object in place rather than assigning new
			// params. This runs during `onCreate`, before the first layout pass, so the change is
			// picked up when the view is first measured.
			lp.height = 0;
			lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
		}
	}

	/**
	 * Builds one table row with one cell per index in `cells`. Each cell gets width 0 and weight
	 * 1, so the cells share the row width equally: three cells get a third each, two get half
	 * each. `largeTable` picks the portrait bottom margin (true) or the landscape one (false). One
	 * params object is shared by every cell in the row.
	 */
	private View getRow(boolean largeTable, int ...cells) {

		// Create a new TableRow
		TableRow row = new TableRow(this);
		TableRow.LayoutParams tableRowLayoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT , TableRow.LayoutParams.WRAP_CONTENT);
		row.setLayoutParams(tableRowLayoutParams);

		TableRow.LayoutParams cellLayoutParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
		cellLayoutParams.weight = 1;
		cellLayoutParams.bottomMargin = getDim(largeTable ? R.dimen.gopro_reason_marginBottom_portrait : R.dimen.gopro_reason_marginBottom_landscape);

		for (int i=0; i<cells.length; i++) {
			int imageIndex = cells[i];

			// Each index goes to `getCell`, so -1 yields an empty filler that keeps the columns
			// aligned in rows with fewer reasons.
			row.addView(getCell(imageIndex, row), cellLayoutParams);
		}

		return row;
	}

	/**
	 * Returns a cell for the reason at `index`, or an empty `TextView` when `index` is -1. Any
	 * other index outside 0 to 9 makes `reasonsToSubscribe.get` throw `IndexOutOfBoundsException`.
	 */
	public View getCell(int index, ViewGroup parent) {

		// Index -1 yields an empty placeholder cell
		View cellView;

		if (index == -1) {
			cellView = new TextView(this);
		} else {
			LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflates against `parent` so the row's layout params type is used, but without
			// attaching, because `getRow` adds the cell itself with its own weighted params.
			cellView = inflater.inflate(R.layout.gopro_reason_layout, parent, false);

			TextView reasonTv = (TextView)cellView.findViewById(R.id.gopro_reason_text);
			ImageView reasonIv = (ImageView)cellView.findViewById(R.id.gopro_reason_image);

			Reason r = reasonsToSubscribe.get(index);

			reasonTv.setText(r.text);
			reasonIv.setImageResource(r.imageResourceId);
		}

		return cellView;
	}

	/**
	 * `priceType` is the localization key for the button label. `priceMonth` is a format key whose
	 * placeholder receives `price`, and the result is shrunk by `smallness`. The two parts are
	 * joined by three spaces when `singleLine` is true and by a newline otherwise;
	 * `TextUtils.concat` keeps the size span on the price part.
	 */
	private static void buildButtonText(Button btn, String priceType, String priceMonth, String price, float smallness, boolean singleLine) {
		String t1 = AndroidPlatformServices.localize(priceType);
		String t2s = String.format(AndroidPlatformServices.localize(priceMonth), price);
		CharSequence t2 = makeSmaller(t2s, smallness);

		CharSequence finalTxt = TextUtils.concat(t1, singleLine ? "   " : "\n", t2);
		btn.setText(finalTxt);
	}

	private static CharSequence makeSmaller(CharSequence src, float smallness) {
		Spannable spannable = new SpannableStringBuilder(src);
		// The span covers the whole string, so every character of the price line is scaled; for
		// example, 0.6 draws 20sp text at 12sp.
		spannable.setSpan(new RelativeSizeSpan(smallness), 0, src.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannable;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Only large screens re-lay out on rotation; small screens stay locked to portrait by
		// `doOnCreate`.
		if(NAndroidAppManager.getInstance().isLargeScreen()) {
			handleConfiguration(newConfig);
		}
	}

	/**
	 * Rebuilds the large-screen layout for `newConfig.orientation`. The title, toolbox image,
	 * description, table and learn-more button each receive brand-new `RelativeLayout` params.
	 * `addRule` accumulates, so reusing the old params would keep rules from the previous
	 * orientation. Other views have their existing params edited in place. The table is emptied
	 * and refilled with the grid for the new orientation. An orientation that is neither landscape
	 * nor portrait leaves the fresh params without orientation rules and the table empty.
	 */
	private void handleConfiguration(Configuration newConfig) {

		TextView mainTitleTv = (TextView)findViewById(R.id.gopro_main_title);

		RelativeLayout.LayoutParams mainTitleLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		mainTitleLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		mainTitleTv.setLayoutParams(mainTitleLp);

		RelativeLayout.LayoutParams toolboxIvLp = new RelativeLayout.LayoutParams(getDim(R.dimen.gopro_toolbox_width_landscape), RelativeLayout.LayoutParams.WRAP_CONTENT);
		toolboxIvLp.addRule(RelativeLayout.ABOVE, R.id.gopro_bg_overlay);
		View toolboxIv = findViewById(R.id.gopro_image_toolbox);
		toolboxIv.setLayoutParams(toolboxIvLp);

		RelativeLayout.LayoutParams descLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		TextView desc = (TextView)findViewById(R.id.gopro_description);
		desc.setLayoutParams(descLp);

		RelativeLayout.LayoutParams tableLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		tableLp.addRule(RelativeLayout.BELOW, R.id.gopro_reasons_title);
		tableLp.leftMargin = getDim(R.dimen.gopro_reasons_table_marginLeft);
		TableLayout tl = (TableLayout)findViewById(R.id.gopro_reasons_table);
		tl.setLayoutParams(tableLp);

		RelativeLayout.LayoutParams btnLearnMoreLp = new RelativeLayout.LayoutParams(getDim(R.dimen.gopro_learn_more_width), getDim(R.dimen.gopro_learn_more_height));
		View btnLearnMore = findViewById(R.id.gopro_btn_learnmore);
		btnLearnMore.setLayoutParams(btnLearnMoreLp);

		ViewGroup.LayoutParams bgLayoutParams = findViewById(R.id.gopro_bg_overlay).getLayoutParams();
		ViewGroup.LayoutParams tplp = findViewById(R.id.gopro_top_part).getLayoutParams();
		ViewGroup.MarginLayoutParams buttonLayoutParams = (ViewGroup.MarginLayoutParams)findViewById(R.id.gopro_button_row).getLayoutParams();
		// `descLongLp` is the same description view as `desc`, and `tbl` is the same table as
		// `tl`; the second references are used for text settings and for clearing.
		TextView descLongLp = (TextView)findViewById(R.id.gopro_description);
		TableLayout tbl = (TableLayout)findViewById(R.id.gopro_reasons_table);

		// Clearing before refilling matters because this method runs again on every rotation;
		// without it the rows would pile up.
		tbl.removeAllViews();

		RelativeLayout.LayoutParams reasonsTitleLp = (RelativeLayout.LayoutParams)findViewById(R.id.gopro_reasons_title).getLayoutParams();
		LinearLayout.LayoutParams btnMonthlyLp = (LinearLayout.LayoutParams)findViewById(R.id.gopro_btn_monthly).getLayoutParams();
		LinearLayout.LayoutParams btnProPlusLp = (LinearLayout.LayoutParams)findViewById(R.id.gopro_btn_proplus).getLayoutParams();
		RelativeLayout.LayoutParams btnYearlyLp = (RelativeLayout.LayoutParams)findViewById(R.id.gopro_btn_yearly).getLayoutParams();
		LinearLayout.LayoutParams groupOfYearlyLp = (LinearLayout.LayoutParams)findViewById(R.id.gopro_yearly_layout).getLayoutParams();

		// Landscape: description beside the title and left of a right-aligned toolbox image,
		// learn-more button in the top right corner, and the description in 14sp text over three
		// lines.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			bgLayoutParams.height = getDim(R.dimen.gopro_overlay_height_landscape);			//bg height
			tplp.height = getDim(R.dimen.gopro_top_part_height_landscape);					// top part height
			buttonLayoutParams.height = getDim(R.dimen.gopro_button_row_height_landscape);	// button row height
			buttonLayoutParams.topMargin = getDim(R.dimen.gopro_button_row_marginTop_landscape);	// button row margin top
			descLp.topMargin = getDim(R.dimen.gopro_description_marginTop_landscape);
			descLp.leftMargin = getDim(R.dimen.gopro_description_marginLeft_landscape);
			descLp.rightMargin = getDim(R.dimen.gopro_description_marginRight_landscape);
			btnLearnMoreLp.topMargin = getDim(R.dimen.gopro_learn_more_marginTop_landscape);
			btnLearnMoreLp.rightMargin = getDim(R.dimen.gopro_learn_more_marginRight_landscape);
			toolboxIvLp.rightMargin = getDim(R.dimen.gopro_toolbox_marginRight_landscape);
			toolboxIvLp.leftMargin = 0;
			mainTitleLp.topMargin = getDim(R.dimen.gopro_main_title_marginTop_landscape);
			mainTitleLp.leftMargin = getDim(R.dimen.gopro_main_title_marginLeft_landscape);
			mainTitleLp.rightMargin = getDim(R.dimen.gopro_main_title_marginLeft_landscape);
			reasonsTitleLp.topMargin = getDim(R.dimen.gopro_reasons_title_marginTop_landscape);
			btnMonthlyLp.topMargin = getDim(R.dimen.gopro_button_marginTop_landscape);
			btnProPlusLp.topMargin = getDim(R.dimen.gopro_button_marginTop_landscape);
			btnMonthlyLp.bottomMargin = getDim(R.dimen.gopro_button_marginBottom_landscape);
			btnProPlusLp.bottomMargin = getDim(R.dimen.gopro_button_marginBottom_landscape);
			groupOfYearlyLp.bottomMargin = getDim(R.dimen.gopro_yearly_layout_marginBottom_landscape);
			groupOfYearlyLp.weight = 1;
			btnYearlyLp.bottomMargin = getDim(R.dimen.gopro_yearly_button_marginBottom_landscape);
			descLongLp.setTextSize(14);
			descLp.addRule(RelativeLayout.BELOW, R.id.gopro_main_title);
			descLp.addRule(RelativeLayout.LEFT_OF, R.id.gopro_image_toolbox);
			toolboxIvLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			mainTitleLp.addRule(RelativeLayout.LEFT_OF, R.id.gopro_image_toolbox);
			btnLearnMoreLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			btnLearnMoreLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			mainTitleTv.setLines(3);
			descLongLp.setLines(3);

			// Landscape grid of three columns by four rows, filled column-first: the first column
			// holds reasons 0 to 3, the second 4 to 7, the third 8 and 9. Two -1 fillers complete
			// the last column.
			tl.addView(getRow(false, 0, 4, 8));
			tl.addView(getRow(false, 1, 5, 9));
			tl.addView(getRow(false, 2, 6, -1));
			tl.addView(getRow(false, 3, 7, -1));
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			bgLayoutParams.height = getDim(R.dimen.gopro_overlay_height_portrait);			//bg height
			tplp.height = getDim(R.dimen.gopro_top_part_height_portrait);					// top part height
			buttonLayoutParams.height = getDim(R.dimen.gopro_button_row_height_portrait);	// button row height
			buttonLayoutParams.topMargin = getDim(R.dimen.gopro_button_row_marginTop_portrait);	// button row margin top
			toolboxIvLp.width = getDim(R.dimen.gopro_toolbox_width_portrait);
			descLp.bottomMargin = getDim(R.dimen.gopro_description_marginBottom_portrait);
			descLp.leftMargin = getDim(R.dimen.gopro_description_marginLeft_portrait);
			descLp.rightMargin = getDim(R.dimen.gopro_description_marginRight_portrait);
			btnLearnMoreLp.bottomMargin = getDim(R.dimen.gopro_learn_more_marginBottom_portrait);
			mainTitleLp.topMargin = getDim(R.dimen.gopro_main_title_marginTop_portrait);
			reasonsTitleLp.topMargin = getDim(R.dimen.gopro_reasons_title_marginTop_portrait);
			btnMonthlyLp.topMargin = getDim(R.dimen.gopro_button_marginTop_portrait);
			btnProPlusLp.topMargin = getDim(R.dimen.gopro_button_marginTop_portrait);
			btnMonthlyLp.bottomMargin = getDim(R.dimen.gopro_button_marginBottom_portrait);
			btnProPlusLp.bottomMargin = getDim(R.dimen.gopro_button_marginBottom_portrait);
			groupOfYearlyLp.bottomMargin = getDim(R.dimen.gopro_yearly_layout_marginBottom_portrait);
			// The yearly group gets weight 1.25 in portrait against 1 in landscape, giving it a
			// larger share of the space its parent `LinearLayout` divides by weight.
			groupOfYearlyLp.weight = 1.25f;
			btnYearlyLp.bottomMargin = getDim(R.dimen.gopro_yearly_button_marginBottom_portrait);
			descLongLp.setTextSize(16);
			descLongLp.setLines(2);
			descLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
			descLp.addRule(RelativeLayout.BELOW, R.id.gopro_button_row);
			toolboxIvLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
			mainTitleLp.addRule(RelativeLayout.ALIGN_LEFT, R.id.gopro_image_toolbox);
			mainTitleLp.addRule(RelativeLayout.ALIGN_RIGHT, R.id.gopro_image_toolbox);
			tableLp.addRule(RelativeLayout.ABOVE, R.id.gopro_btn_learnmore);
			btnLearnMoreLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
			btnLearnMoreLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			mainTitleTv.setLines(2);

			// Portrait grid of two columns by five rows: the left column holds reasons 0 to 4 and
			// the right column 5 to 9.
			tl.addView(getRow(true, 0, 5));
			tl.addView(getRow(true, 1, 6));
			tl.addView(getRow(true, 2, 7));
			tl.addView(getRow(true, 3, 8));
			tl.addView(getRow(true, 4, 9));
		}
	}

	/**
	 * Converts a dimension resource to pixels for the current screen density; the cast drops any
	 * fraction, so 12.75 becomes 12.
	 */
	private int getDim(int id) {
		return (int)getResources().getDimension(id);
	}

	private Button getMonthlyButton() {
		return (Button)findViewById(R.id.gopro_btn_monthly);
	}

	private Button getYearlyButton() {
		return (Button)findViewById(R.id.gopro_btn_yearly);
	}

	private Button getProPlusButton() {
		return (Button)findViewById(R.id.gopro_btn_proplus);
	}

	/**
	 * Disables all three purchase buttons together, so no second purchase can start while one is
	 * pending or when the user already subscribes. `enableButtons` undoes this.
	 */
	private void disableButtons() {
		getYearlyButton().setEnabled(false);
		getMonthlyButton().setEnabled(false);
		getProPlusButton().setEnabled(false);
	}

	private void enableButtons() {
		getYearlyButton().setEnabled(true);
		getMonthlyButton().setEnabled(true);
		getProPlusButton().setEnabled(true);
	}

	/**
	 * Opens the learn-more page through the app manager and logs the click to Flurry.
	 */
	public void btnLearnMoreClicked(View v) {
		NAndroidAppManager.getInstance().showLearnMorePage();

		Map<String,String> params = new HashMap<String, String>();
		params.put("Action", "Want to learn more clicked");
		FlurryAgent.onEvent("Subscription Screen More Info", params);
	}

	public void btnYearlyClicked(View v) {
		// A purchase starts only if billing is available and the button is still enabled. The
		// enabled check stops a repeat tap from starting a second purchase after `disableButtons`.
		// The Flurry event below is logged whether or not a purchase started.
		if(AndroidSubscriptionsHandler.getInstance().checkBillingAvailable() && getYearlyButton().isEnabled()) {
			disableButtons();
			AndroidSubscriptionsManager.subscribe(PRODUCT_INDEX_YEARLY_SUBSCRIPTION);
		}
		Map<String,String> params = new HashMap<String, String>();
		params.put("Subscription Type", "Yearly Pro clicked");
		FlurryAgent.onEvent("Subscription Button Clicked", params);
	}

	public void btnMonthlyClicked(View v) {
		// Same guard and flow as the yearly button, for the monthly product.
		if(AndroidSubscriptionsHandler.getInstance().checkBillingAvailable() && getMonthlyButton().isEnabled()) {
			disableButtons();
			AndroidSubscriptionsManager.subscribe(PRODUCT_INDEX_MONTHLY_SUBSCRIPTION);
		}
		Map<String,String> params = new HashMap<String, String>();
		params.put("Subscription Type", "Monthly Pro clicked");
		FlurryAgent.onEvent("Subscription Button Clicked", params);
	}

	public void btnProPlusClicked(View v) {
		// Same guard and flow as the yearly button, for the pro plus product.
		if(AndroidSubscriptionsHandler.getInstance().checkBillingAvailable() && getProPlusButton().isEnabled()) {
			disableButtons();
			AndroidSubscriptionsManager.subscribe(PRODUCT_INDEX_PRO_PLUS_SUBSCRIPTION);
		}
		Map<String,String> params = new HashMap<String, String>();
		params.put("Subscription Type", "Yearly Pro Plus clicked");
		FlurryAgent.onEvent("Subscription Button Clicked", params);
	}

	/**
	 * Posts to the UI thread so the dialog can be shown no matter which thread reports the
	 * purchase. The buttons stay disabled after success. Pressing OK starts `TutorialActivity`.
	 */
	public void onSubscriptionSuccess(String productTitle) {
		final String productTitleFinal = productTitle;
		runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(GoProActivity.this);
				builder.setMessage(String.format(AndroidPlatformServices.localize("GP_SuccessMessage"), productTitleFinal));

				builder.setPositiveButton(AndroidPlatformServices.localize("OK"), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent startDrawingIntent = new Intent(GoProActivity.this, TutorialActivity.class);

                        double rand = new Random().nextDouble();
                        boolean shortTutorial;
                        // `nextDouble` returns a value in [0, 1), so a configured
                        // `shortTutorialRatio` of 0.3 picks the short tutorial about 30% of the
                        // time. A ratio of 0 or less always picks the long one, and a ratio of 1
                        // or more always picks the short one.
                        if (rand < NAndroidAppManager.getInstance().getConfigurationDouble("shortTutorialRatio")){
                            //Short tutorial
                            shortTutorial = true;
                        }else {
                            //Long tutorial
                            shortTutorial = false;
                        }

                        AndroidFlurryServices.onTutorialEvent("Get Started", shortTutorial);

                        // The choice travels to `TutorialActivity` as the `shortTutorial` boolean
                        // extra and is also logged to Flurry.
                        startDrawingIntent.putExtra("shortTutorial", shortTutorial);
						startActivity(startDrawingIntent);
					}
				});
				AlertDialog dlg = builder.create();
				dlg.show();
			}
		});
	}

	/**
	 * Re-enables the buttons on the UI thread so the user can try again. An empty message restores
	 * the buttons without showing anything.
	 */
	public void onSubscriptionFailure(String message) {
		final String msg = message;
		runOnUiThread(new Runnable() {
			public void run() {
				enableButtons();

				if(!msg.equals("")) {
					NAndroidAppManager.getInstance().showMessage(msg);
				}
			}
		});

	}

	@Override
	protected void doOnActivityResult(int requestCode, int resultCode, Intent data) {

		// The subscriptions handler sees each result first; only results it reports as unhandled
		// reach the base class.
		boolean activityResultHandled = AndroidSubscriptionsHandler.getInstance().handleActivityResult(requestCode, resultCode, data);

		if(!activityResultHandled) {
			super.doOnActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Builds the ten reasons in the fixed order that the index grids in `handleConfiguration`
	 * depend on, with localized texts.
	 */
	private void initReasonsToSubscribe() {
		reasonsToSubscribe = new ArrayList<Reason>();
		reasonsToSubscribe.add(new Reason(R.drawable.subscribe_icon_newdwg, AndroidPlatformServices.localize("GP_Reason_NewFile")));
		reasonsToSubscribe.add(new Reason(R.drawable.subscribe_icon_largefiles, AndroidPlatformServices.localize("GP_Reason_LargeFiles")));

		reasonsToSubscribe.add(new Reason(R.drawable.subscribe_icon_layers, AndroidPlatformServices.localize("GP_Reason_Layers")));
		reasonsToSubscribe.add(new Reason(R.drawable.subscribe_icon_properties, AndroidPlatformServices.localize("GP_Reason_Properties")));

		reasonsToSubscribe.add(new Reason(R.drawable.subscribe_icon_coordinates, AndroidPlatformServices.localize("GP_Reason_Coordinates")));
		reasonsToSubscribe.add(new Reason(R.drawable.subscribe_icon_blocks, AndroidPlatformServices.localize("GP_Reason_Blocks")));

		reasonsToSubscribe.add(new Reason(R.drawable.subscribe_icon_storage, AndroidPlatformServices.localize("GP_Reason_ExtendedStorage")));
		reasonsToSubscribe.add(new Reason(R.drawable.subscribe_icon_dropbox, AndroidPlatformServices.localize("GP_Reason_CloudStorage")));

		reasonsToSubscribe.add(new Reason(R.drawable.subscribe_icon_dimensions, AndroidPlatformServices.localize("GP_Reason_Tools")));
		reasonsToSubscribe.add(new Reason(R.drawable.subscribe_icon_support, AndroidPlatformServices.localize("GP_Reason_Support")));
	}

	/**
	 * Inserts the reason count, currently ten, into the localized title format.
	 */
	private String getReasonsTitle() {
		return String.format(AndroidPlatformServices.localize("GP_Reasons"), reasonsToSubscribe.size());
	}
}
