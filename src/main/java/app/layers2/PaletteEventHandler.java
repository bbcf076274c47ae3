/*
 * Handles the views palette's callbacks for one ViewsPaletteFragment, choosing the action by the
 * type code fixed at construction. Type 0 shows an error snackbar. Type 1 pushes a progress flag
 * into the shared drawing model's editor state. Type 2 records the current FileEntry in the layer
 * list model and derives its locked flag from it. Any other type handles a click on a layout row,
 * and that path reads the FileEntry stored by type 2: it switches layouts only when
 * isPrimaryActive on that entry is false.
 */
package app.layers2;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.analytics.AnalyticsReporter;
import app.analytics.ValueFlagEvent;

import app.cad.command.Layout2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.cloud2.FileEntry;

import app.core.Unit;

import coroutines.ContinuationFactory;

import app.drawing.DrawingViewModel;
import app.drawing.EditorState;

import kotlin.jvm.functions.Function1;

import app.utils.CommonUtils;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums;

import java.util.HashMap;

public final class PaletteEventHandler extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke; the fragment creates instances with the codes 0, 1, 2 and 3.
     */
    public final int type;
    public final ViewsPaletteFragment fragment;

    public PaletteEventHandler(ViewsPaletteFragment viewsPaletteFragment, int i) {
        super(1);
        this.type = i;
        this.fragment = viewsPaletteFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        ViewsPaletteFragment viewsPaletteFragment = this.fragment;
        switch (i) {
            case 0:
                // The Number is passed on as the message resource of a snackbar anchored on the
                // fragment's root view; requireView throws if that view no longer exists.
                int messageRes = ((Number) obj).intValue();
                View requiredView = viewsPaletteFragment.requireView();
                Intrinsics.checkNotNullExpressionValue(requiredView, "requireView(...)");
                CommonUtils.showSnackbarSimple(requiredView, messageRes, null, null, 30);
                break;
            case 1:
                boolean value = ((Boolean) obj).booleanValue();
                DrawingViewModel drawingViewModel = (DrawingViewModel) viewsPaletteFragment.sharedViewModel.getValue();
                // isOpenLive is cleared first, then the editor state is replaced by a copy of the
                // current one built with the progress flag as its first argument.
                drawingViewModel.isOpenLive.m(null);
                drawingViewModel.updateState(EditorState.copy$default(drawingViewModel.getState(), value, false, false, false, false, null, false, 254));
                break;
            case 2:
                FileEntry fileEntry = (FileEntry) obj;
                LayerListViewModel viewModel = viewsPaletteFragment.getViewModel();
                Intrinsics.checkNotNull(fileEntry);
                // Stored so the layout click branch can check isPrimaryActive later; isLocked
                // becomes true exactly when that check is false, and the adapter takes this value
                // as its enabled flag.
                viewModel.state = fileEntry;
                viewModel.isLocked.j(Boolean.valueOf(!fileEntry.isPrimaryActive()));
                break;
            default:
                Layout2 layout = (Layout2) obj;
                Intrinsics.checkNotNullParameter(layout, "layout");
                LayerListViewModel viewModel2 = viewsPaletteFragment.getViewModel();
                Layout2 layout2 = viewModel2.selectedLayer;
                // selectedLayer must be set before any click reaches here; otherwise this throws
                // the uninitialized-property exception under the name currentLayout.
                if (layout2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentLayout");
                    throw null;
                }
                // Clicking the layout that is already selected, or clicking while the stored entry
                // is primary-active, does nothing at all.
                if (!layout2.equals(layout) && !viewModel2.state.isPrimaryActive()) {
                    // This progress event reaches the type 1 instance of this handler through the
                    // fragment's progress observer.
                    viewModel2.progress.m(new ValueFlagEvent(Boolean.TRUE));
                    AnalyticsReporter analyticsReporter = viewModel2.analyticsManager;
                    String layoutName = layout.name;
                    Context context = analyticsReporter.context;
                    Intrinsics.checkNotNullParameter(layoutName, "layoutName");
                    // The model space is reported separately from paper layouts
                    String propertyValue;
                    // For example, a layout named MODEL or model reports the model value, while
                    // any other name, such as Layout1, reports the layout value.
                    if (layoutName.equalsIgnoreCase("Model")) {
                        propertyValue = context.getString(R.string.event_key_value_model);
                        Intrinsics.checkNotNull(propertyValue);
                    } else {
                        propertyValue = context.getString(R.string.event_key_value_layout);
                        Intrinsics.checkNotNull(propertyValue);
                    }
                    HashMap map = new HashMap<>();
                    String propertyKey = context.getString(R.string.event_key_property_type);
                    Intrinsics.checkNotNullExpressionValue(propertyKey, "getString(...)");
                    map.put(propertyKey, propertyValue);
                    analyticsReporter.reportUserAction(AnalyticsEnums.component.viewSettings, R.string.event_key_user_action_layouts,
                            AnalyticsEnums.UIObject.combobox, AnalyticsEnums.gestures.select, map);
                    // The switch itself runs as a coroutine in the view model's scope on the main
                    // dispatcher, given the clicked layout and the view model.
                    ContinuationFactory.launch(ViewModelKt.getViewModelScope(viewModel2), viewModel2.coroutineDispatcher.main, 0, new androidx.lifecycle.l_2(layout, viewModel2, null, 20), 2);
                }
                break;
        }
        return unit;
    }
}
