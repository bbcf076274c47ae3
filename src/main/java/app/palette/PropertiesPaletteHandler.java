/*
 * Carries every single-argument callback of the properties palette in one class, the case chosen
 * by variant. 0 syncs the properties view model with a FileEntry, 1 opens the pricing page, 2 and
 * 3 toggle panel visibility, 4 sets the empty-state text and 5 shows a snackbar. 6 opens a
 * property editor and any other variant opens the object-type editor. The cases read the
 * fragment's binding, view or fragment managers, so they should only run while those exist. Every
 * case returns Unit.
 */
package app.palette;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.h0_2;

import app.analytics.AnalyticsReporter;
import app.cad.command.ObjectProperties;
import app.cad.command.ObjectProperty;
import app.cad.command.PropertyType;
import app.cloud2.DialogAction;
import app.cloud2.DirectEditMode;
import app.cloud2.DocumentUriProvider;
import app.cloud2.FileEntry;
import logging.Logger3;
import app.pricing.BannerType;
import app.pricing.PricingPageFactory;
import app.pricing.PricingPageFragment;
import app.text.StringHelpers;

import com.evrinex.autocadws.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PropertiesPaletteHandler extends Lambda implements Function1 {

    // selects which observer or click callback of the palette this lambda is
    public final int variant;
    /**
     * The palette whose binding, view models and fragment managers the callbacks act on.
     */
    public final PropertiesPaletteFragment fragment;

    public PropertiesPaletteHandler(final PropertiesPaletteFragment fragment, final int variant) {
        super(1);
        this.variant = variant;
        this.fragment = fragment;
    }

    public final Object invoke(final Object o) {
        Unit property = Unit.INSTANCE;
        final PropertiesPaletteFragment propertiesPaletteFragment = this.fragment;
        switch (this.variant) {
            // Stores the FileEntry on the view model, then passes isFree() to selectedLayers' j
            // and whether the entry is a DirectEditMode to paywallState's j. If
            // propertyProperties' e returns ObjectProperties, onProfileChanged is called with
            // them.
            case 0:{
                final FileEntry uiState = (FileEntry) o;
                final PropertiesPaletteCompanion companion = PropertiesPaletteFragment.Companion;
                final DrawingPropertiesViewModel propertiesViewModel = propertiesPaletteFragment.getPropertiesViewModel();
                // A null entry throws here, before anything is stored.
                Intrinsics.checkNotNull(uiState);
                propertiesViewModel.uiState = uiState;
                propertiesViewModel.selectedLayers.j(uiState.isFree());
                final h0_2 paywallState = propertiesViewModel.paywallState;
                final FileEntry currentUiState = propertiesViewModel.uiState;
                currentUiState.getClass();
                paywallState.j(currentUiState instanceof DirectEditMode);
                final ObjectProperties value = (ObjectProperties) propertiesViewModel.propertyProperties.e();
                if (value != null) {
                    propertiesViewModel.onProfileChanged(value);
                }
                return property;
            }
            case 1:{
                final DialogAction dialogAction = (DialogAction) o;
                Intrinsics.checkNotNullParameter(dialogAction, "screen");
                // Any DialogAction that is not a DocumentUriProvider is ignored.
                if (dialogAction instanceof DocumentUriProvider) {
                    // Two parent levels up: the pricing page goes into that fragment's
                    // fileManagerContent container, not into this palette's parent.
                    final FragmentManager childFragmentManager = propertiesPaletteFragment.requireParentFragment().requireParentFragment().getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                    final FragmentTransaction backStackRecord = childFragmentManager.beginTransaction();
                    final PricingPageFactory pricingPageFactory = PricingPageFragment.Companion;
                    final DocumentUriProvider documentUriProvider = (DocumentUriProvider)dialogAction;
                    final String source = documentUriProvider.documentUri;
                    final BannerType bannerType = documentUriProvider.bannerType;
                    pricingPageFactory.getClass();
                    final PricingPageFragment newInstance = PricingPageFactory.newInstance(bannerType, source);
                    // Added rather than replaced, and recorded on the back stack under the same
                    // tag as the fragment, so popping the back stack removes the pricing page
                    // again.
                    backStackRecord.setReorderingAllowed(true);
                    backStackRecord.add(R.id.fileManagerContent, newInstance, "PricingPageFragment");
                    backStackRecord.addToBackStack("PricingPageFragment");
                    backStackRecord.commit();
                }
                return property;
            }
            // true shows proContainer with VISIBLE (0), and false hides it with GONE (8) so it
            // takes no space; a null value throws at checkNotNull.
            case 2:{
                final Boolean b2 = (Boolean) o;
                final PropertiesPaletteCompanion companion = PropertiesPaletteFragment.Companion;
                final View proContainer = propertiesPaletteFragment.getBinding1().proContainer;
                Intrinsics.checkNotNullExpressionValue(proContainer, "proContainer");
                Intrinsics.checkNotNull(b2);
                int visibility;
                if (b2) {
                    visibility = 0;
                }
                else {
                    visibility = 8;
                }
                proContainer.setVisibility(visibility);
                return property;
            }
            // Same mapping as variant 2, applied to emptyStateContainer.
            case 3:{
                final Boolean b3 = (Boolean) o;
                final PropertiesPaletteCompanion companion = PropertiesPaletteFragment.Companion;
                final View emptyStateContainer = propertiesPaletteFragment.getBinding1().emptyStateContainer;
                Intrinsics.checkNotNullExpressionValue(emptyStateContainer, "emptyStateContainer");
                Intrinsics.checkNotNull(b3);
                int visibility2;
                if (b3) {
                    visibility2 = 0;
                }
                else {
                    visibility2 = 8;
                }
                emptyStateContainer.setVisibility(visibility2);
                return property;
            }
            // The Integer is used as a string resource id, not as text; setText(int) resolves it,
            // so a value that is no resource id throws.
            case 4:{
                final Integer n = (Integer) o;
                final PropertiesPaletteCompanion companion = PropertiesPaletteFragment.Companion;
                final TextView emptyStateView = propertiesPaletteFragment.getBinding1().emptyStateView;
                Intrinsics.checkNotNull(n);
                emptyStateView.setText(n.intValue());
                return property;
            }
            // The number goes to showSnackbarSimple along with the palette's root view;
            // requireView throws if the view is gone.
            case 5:{
                final int intValue = ((Number)o).intValue();
                final View view = propertiesPaletteFragment.requireView();
                Intrinsics.checkNotNullExpressionValue(view, "requireView(...)");
                app.utils.CommonUtils.showSnackbarSimple(view, intValue, null, null, 30);
                return property;
            }
            // Opens a PropertyEditorFragment as a dialog on this palette's child fragment manager,
            // then reports the click.
            case 6:{
                final ObjectProperty objectProperty = (ObjectProperty) o;
                Intrinsics.checkNotNullParameter(objectProperty, "property");
                final PropertyEditorCompanion companion = PropertyEditorFragment.Companion;
                final String displayName = objectProperty.displayName;
                final PropertyType type = objectProperty.type;
                final Object value2 = objectProperty.value;
                companion.getClass();
                Intrinsics.checkNotNullParameter(displayName, "title");
                Intrinsics.checkNotNullParameter(type, "type");
                Intrinsics.checkNotNullParameter(value2, "currentValue");
                final PropertyEditorFragment propertyEditorFragment = new PropertyEditorFragment();
                final Bundle bundle = new Bundle();
                bundle.putString("TITLE", displayName);
                bundle.putParcelable("TYPE", type);
                // How CURRENT_VALUE is stored depends on the type's ordinal. 0 is parsed into a
                // color and put as a Parcelable; 1 to 6 and 8 are put as the value's string. Any
                // other ordinal, such as 7, logs a failure and leaves CURRENT_VALUE unset, while
                // the editor is still shown.
                switch (type.ordinal()) {
                    default:
                        StringHelpers.failWithMessage("Non visible item is set in view!", Logger3.INSTANCE);
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 8:
                        bundle.putString("CURRENT_VALUE", value2.toString());
                        break;
                    case 0:
                        bundle.putParcelable("CURRENT_VALUE", app.colors.ColorsKt.parseColor(value2));
                        break;
                }
                propertyEditorFragment.setArguments(bundle);
                propertyEditorFragment.show(propertiesPaletteFragment.getChildFragmentManager(), "PropertiesPalette");
                final AnalyticsReporter analyticsReporter = propertiesPaletteFragment.getPropertiesViewModel().analyticsManager;
                analyticsReporter.getClass();

                // Ordinals 0 to 6 have labels; everything else is reported as Unknown, including
                // 8, whose value was stored as text above.
                final String unknownValue = switch (type.ordinal()) {
                    default -> "Unknown";
                    case 0 -> "Color";
                    case 1 -> "Layer";
                    case 2 -> "Line Type";
                    case 3 -> "Line Weight";
                    case 4 -> "Text Style";
                    case 5 -> "Dimension Style";
                    case 6 -> "Mleader Style";
                };

                // bo.c0_2.F receives the four event pairs; the object-type case sends the same
                // Unit, Component and Component Type values.
                AnalyticsReporter.reportSystemEvent$default(analyticsReporter, R.string.event_key_user_action_canvas_palette, bo.c0_2.F(new Pair("Unit", "Click"), new Pair("Component", "Canvas Palette"), new Pair("Component Type", "Properties"), new Pair("Component Name", unknownValue)));
                return property;
            }
            // Any variant above 6 lands here, as variant 7 from the fragment does, and opens an
            // ObjectPropertiesFragment seeded with the item's display name. Only displayName is
            // read from the item, not objectTypeFilter or allowEditing.
            default:{
                final PropertyObjectTypeItem propertyObjectTypeItem = (PropertyObjectTypeItem) o;
                Intrinsics.checkNotNullParameter(propertyObjectTypeItem, "objectType");
                final ObjectPropertiesCompanion companion = ObjectPropertiesFragment.Companion;
                final String displayName2 = propertyObjectTypeItem.displayName;
                companion.getClass();
                Intrinsics.checkNotNullParameter(displayName2, "currentValue");
                final ObjectPropertiesFragment objectPropertiesFragment = new ObjectPropertiesFragment();
                final Bundle bundle2 = new Bundle();
                bundle2.putString("CURRENT_VALUE", displayName2);
                objectPropertiesFragment.setArguments(bundle2);
                objectPropertiesFragment.show(propertiesPaletteFragment.getChildFragmentManager(), "PropertiesPalette");
                final AnalyticsReporter value3 = propertiesPaletteFragment.getPropertiesViewModel().analyticsManager;
                value3.getClass();
                // Reported under the fixed name Object Type rather than a type-based label.
                AnalyticsReporter.reportSystemEvent$default(value3, R.string.event_key_user_action_canvas_palette, bo.c0_2.F(new Pair("Unit", "Click"), new Pair("Component", "Canvas Palette"), new Pair("Component Type", "Properties"), new Pair("Component Name", "Object Type")));
                return property;
            }
        }
    }
}
