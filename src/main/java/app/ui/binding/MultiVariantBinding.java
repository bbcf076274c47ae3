/*
 * Binds any of several differently shaped layouts into one class with six generic view slots and a
 * variant number. Each static bind method looks up the views its layout needs by ID, throws with
 * the resource name of the first one missing, and then calls whichever constructor matches the
 * argument types. Most constructors fix the variant themselves, so the overload chosen decides it.
 * getRoot reads the variant to pick which slot holds the layout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.view.AvatarBundleView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// Binding shared by several layouts; variant tells which layout the fields were bound from.
public final class MultiVariantBinding implements ViewBinding {

    /**
     * Fixed at 2, 3, 4, 5 or 6 by the typed constructors, or chosen by the caller through the
     * seven-argument one, which bindPlotToPdf calls with 0.
     */
    public final int variant;
    /**
     * The slots are declared as plain View and hold different widget types per variant, so a
     * caller must know the variant before casting; for example iconView is a MaterialButton in
     * variant 2 but an ImageView in variant 5.
     */
    public final View actionsView;
    public final View extraView;
    public final View iconView;
    public final ConstraintLayout rootLayout;
    public final View subtitleView;
    public final View titleView;

    @Override
    public View getRoot() {
        switch (variant) {
            // In variant 2 the outer LinearLayout sits in actionsView and rootLayout holds an
            // inner ConstraintLayout, so the root must come from actionsView; every other variant
            // returns rootLayout.
            case 2: return (LinearLayout) actionsView;
            case 5: return rootLayout;
            default: return rootLayout;
        }
    }

    public static MultiVariantBinding bindContactRow(@NonNull View view) {
        String missingId;
        // i is overwritten with each ID just before its lookup and left alone on failure, so when
        // a lookup returns null i already names that view for the exception.
        int i = R.id.actions;
        ImageView actions = (ImageView) ViewBindings.findChildViewById(view, i);
        if (actions != null) {
            i = R.id.disconnected;
            ImageView disconnected = (ImageView) ViewBindings.findChildViewById(view, i);
            if (disconnected != null) {
                i = R.id.email;
                TextView email = (TextView) ViewBindings.findChildViewById(view, i);
                if (email != null) {
                    i = R.id.icon;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (icon != null) {
                        i = R.id.name;
                        TextView name = (TextView) ViewBindings.findChildViewById(view, i);
                        if (name != null) {
                            // Only the variant-5 constructor accepts these argument types, so the
                            // slots end up as iconView = actions, titleView = disconnected,
                            // subtitleView = email, actionsView = icon and extraView = name.
                            return new MultiVariantBinding((ConstraintLayout) view, actions, disconnected, email, icon, name);
                        }
                    }
                }
            }
        }
        missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MultiVariantBinding bindPlotToPdf(@NonNull View view) {
        String missingId;
        int i = R.id.clPlotToPdf;
        ConstraintLayout clPlotToPdf = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (clPlotToPdf != null) {
            i = R.id.ivPlotToPdf;
            ImageView ivPlotToPdf = (ImageView) ViewBindings.findChildViewById(view, i);
            if (ivPlotToPdf != null) {
                i = R.id.ivPlotToPdfLoadingBadge;
                ImageView ivPlotToPdfLoadingBadge = (ImageView) ViewBindings.findChildViewById(view, i);
                if (ivPlotToPdfLoadingBadge != null) {
                    i = R.id.tvPlotToPdf;
                    TextView tvPlotToPdf = (TextView) ViewBindings.findChildViewById(view, i);
                    if (tvPlotToPdf != null) {
                        i = R.id.tvSendCopy;
                        TextView tvSendCopy = (TextView) ViewBindings.findChildViewById(view, i);
                        if (tvSendCopy != null) {
                            // Uses the explicit-variant constructor with 0: clPlotToPdf goes to
                            // actionsView, the main image to iconView, the loading badge to
                            // titleView, tvPlotToPdf to subtitleView and tvSendCopy to extraView.
                            return new MultiVariantBinding((ConstraintLayout) view, clPlotToPdf, ivPlotToPdf, ivPlotToPdfLoadingBadge, tvPlotToPdf, tvSendCopy, 0);
                        }
                    }
                }
            }
        }
        missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds the premium banner layout, whose root must be a LinearLayout; six child views are
     * required in the order listed, starting with the dismiss button.
     */
    public static MultiVariantBinding bindPremiumBanner(@NonNull View view) {
        String missingId;
        int i = R.id.dismissPremiumBanner;
        MaterialButton dismissPremiumBanner = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (dismissPremiumBanner != null) {
            i = R.id.premiumBanner;
            ConstraintLayout premiumBanner = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (premiumBanner != null) {
                i = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, i);
                if (title != null) {
                    i = R.id.upgrade;
                    MaterialButton upgrade = (MaterialButton) ViewBindings.findChildViewById(view, i);
                    if (upgrade != null) {
                        i = R.id.upgradeBannerText;
                        TextView upgradeBannerText = (TextView) ViewBindings.findChildViewById(view, i);
                        if (upgradeBannerText != null) {
                            i = R.id.upgradeTitleText;
                            TextView upgradeTitleText = (TextView) ViewBindings.findChildViewById(view, i);
                            if (upgradeTitleText != null) {
                                // The LinearLayout-first argument list selects the variant-2
                                // constructor, which puts the root in actionsView and the
                                // premiumBanner ConstraintLayout in rootLayout.
                                return new MultiVariantBinding((LinearLayout) view, dismissPremiumBanner, premiumBanner, title, upgrade, upgradeBannerText);
                            }
                        }
                    }
                }
            }
        }
        missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The only constructor that takes the variant from its caller; it requires actionsView to be a
     * ConstraintLayout and iconView an ImageView.
     */
    public MultiVariantBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout actionsView, @NonNull ImageView iconView, @NonNull View titleView, @NonNull View subtitleView, @NonNull View extraView, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.actionsView = actionsView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.extraView = extraView;
    }

    /**
     * Variant 3: every slot besides rootLayout is a TextView.
     */
    public MultiVariantBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView subtitleView, @NonNull TextView extraView, @NonNull TextView actionsView, @NonNull TextView iconView, @NonNull TextView titleView) {
        this.variant = 3;
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
        this.extraView = extraView;
        this.actionsView = actionsView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    /**
     * Variant 6: titleView holds an AvatarBundleView and actionsView a ConstraintLayout.
     */
    public MultiVariantBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconView, @NonNull AvatarBundleView titleView, @NonNull ConstraintLayout actionsView, @NonNull TextView subtitleView, @NonNull TextView extraView) {
        this.variant = 6;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.actionsView = actionsView;
        this.subtitleView = subtitleView;
        this.extraView = extraView;
    }

    /**
     * Variant 4: actionsView and titleView accept any View, while the icon, subtitle and extra
     * slots are typed.
     */
    public MultiVariantBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconView, @NonNull TextView subtitleView, @NonNull View actionsView, @NonNull View titleView, @NonNull TextView extraView) {
        this.variant = 4;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.actionsView = actionsView;
        this.titleView = titleView;
        this.extraView = extraView;
    }

    /**
     * Variant 2: the first argument is the layout root, stored in actionsView, which getRoot
     * relies on.
     */
    public MultiVariantBinding(@NonNull LinearLayout actionsView, @NonNull MaterialButton iconView, @NonNull ConstraintLayout rootLayout, @NonNull TextView subtitleView, @NonNull MaterialButton titleView, @NonNull TextView extraView) {
        this.variant = 2;
        this.actionsView = actionsView;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.extraView = extraView;
    }

    /**
     * Variant 5, the overload bindContactRow resolves to; its three ImageView parameters make it
     * the only match for that argument list.
     */
    public MultiVariantBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconView, @NonNull ImageView titleView, @NonNull TextView subtitleView, @NonNull ImageView actionsView, @NonNull TextView extraView) {
        this.variant = 5;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionsView = actionsView;
        this.extraView = extraView;
    }
}
