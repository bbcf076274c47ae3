/*
 * Handles clicks for several palette-settings buttons with one listener class, choosing the action
 * by the id given at construction. Ids 0 and 1 report a user action to analytics and then post an
 * event carrying the chosen drawing space to the view model's isLoading value. Every other id only
 * turns scanning off on the view model.
 */
package app.actions;

import android.view.View;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums;

import app.analytics.ValueFlagEvent;
import app.cloud2.PayloadAction;
import app.cloud2.SpaceType;

public final class SnapModeClickListener implements View.OnClickListener {
  /**
   * 0 selects model space and 1 selects paper space; any other value takes the default branch.
   */
  public final int actionId;
  public final PaletteSettingsFragment fragment;

  public SnapModeClickListener(PaletteSettingsFragment paletteSettingsFragment, int actionId) {
    this.actionId = actionId;
    this.fragment = paletteSettingsFragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    int id = this.actionId;
    PaletteSettingsFragment paletteSettingsFragment = this.fragment;
    switch (id) {
      case 0:
        SnapModeAdapterCompanion snapModeAdapterCompanion = PaletteSettingsFragment.Companion;
        PalettesViewModel viewModel = paletteSettingsFragment.getViewModel();
        // The analytics report is sent before the space change is posted, and both go through the
        // same view model.
        viewModel.analyticsManager.reportUserAction(AnalyticsEnums.component.drawingSettings, R.string.event_key_user_action_model_space, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
        viewModel.isLoading.setValue(new ValueFlagEvent(new PayloadAction(SpaceType.MODEL_SPACE)));
        return;
      case 1:
        SnapModeAdapterCompanion snapModeAdapterCompanion2 = PaletteSettingsFragment.Companion;
        PalettesViewModel viewModel2 = paletteSettingsFragment.getViewModel();
        viewModel2.analyticsManager.reportUserAction(AnalyticsEnums.component.drawingSettings, R.string.event_key_user_action_paper_space, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
        viewModel2.isLoading.setValue(new ValueFlagEvent(new PayloadAction(SpaceType.PAPER_SPACE)));
        return;
      default:
        SnapModeAdapterCompanion snapModeAdapterCompanion3 = PaletteSettingsFragment.Companion;
        paletteSettingsFragment.getViewModel().setScanning(false);
        return;
    }
  }
}
