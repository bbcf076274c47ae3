/*
 * Shows a pricing features table that starts hidden, plus the plan cards found under this view.
 * The constructor inflates the layout, requires every named child view to exist, keeps the root
 * and a few children in a binding, hides the table and sends clicks on the title container to a
 * ClickHandler. setFeatureAnnotation then sets the free-plan header text, with or without a
 * superscript asterisk depending on the display mode. setPricingConfig stores the plan map and
 * shows one card for each plan type present in it, hiding the rest, while the listener is only
 * stored and returned here.
 */
package com.evrinex.autocadws.ui.subscription;

import app.clicks.ClickHandler;

import android.animation.LayoutTransition;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.SuperscriptSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrinex.autocadws.R;

import app.pricing.FeaturesListener;
import app.pricing.UnlockParcelable;
import app.pricing.SubscriptionParcelable;

import pe.d_2;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.TraceContributorItemBinding;

/**
 * A ConstraintLayout that wraps the inflated features layout as the one child the constructor
 * adds; the id lookups and the binding refer to that inner layout, not to this view itself.
 */
public final class PricingFeaturesListView extends ConstraintLayout {
    public static final int ZERO_VALUE = 0;

    /**
     * Starts false, at the same point where the constructor hides the features table.
     */
    public boolean expanded;
    /**
     * Null until setListener is called; this class only stores it and hands it back.
     */
    public FeaturesListener listener;
    /**
     * Assigned only on the success path of the constructor, just before it returns, so every
     * instance that finishes construction holds a binding; a missing view throws before this is
     * set.
     */
    public final TraceContributorItemBinding binding;

    public PricingFeaturesListView(Context context, AttributeSet attributeSet) {
        // No default style attribute is used, so styling comes only from attributeSet and the
        // theme.
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating with this as the parent but attachToRoot false gives the root layout params
        // generated for this ConstraintLayout without attaching it yet.
        View inflate = LayoutInflater.from(context).inflate(R.layout.pricing_features_list_view, this, false);
        // Attaching after inflating makes the inner root the added child; every lookup below runs
        // against that root, not against this view.
        addView(inflate);
        // Every child view is required; i holds the id of the last one looked up, so a missing view can be named.
        int i = R.id.expandButtonIcon;
        // d_2.w is called on the inflated root with the required id, and the code treats a null
        // result as a missing view; a view of another type fails at the cast with
        // ClassCastException instead of the missing-view error.
        ImageButton button = (ImageButton) d_2.w(inflate, R.id.expandButtonIcon);
        if (button != null) {
            i = R.id.featureName2DDrawingAndEditingTools;
            // Lookups run in a fixed sequence: feature names, the table and its title, the Darwin
            // column icons and header, the free column icons and header, the table rows, the
            // Darwin header text and the title container; dropping any of them from the layout
            // makes construction fail.
            TextView textView = (TextView) d_2.w(inflate, R.id.featureName2DDrawingAndEditingTools);
            if (textView != null) {
                i = R.id.featureNameAnnotationTools;
                TextView textView2 = (TextView) d_2.w(inflate, R.id.featureNameAnnotationTools);
                if (textView2 != null) {
                    i = R.id.featureNameBlocks;
                    TextView textView3 = (TextView) d_2.w(inflate, R.id.featureNameBlocks);
                    if (textView3 != null) {
                        i = R.id.featureNameConnectToProvider;
                        TextView textView4 = (TextView) d_2.w(inflate, R.id.featureNameConnectToProvider);
                        if (textView4 != null) {
                            i = R.id.featureNameCreateNew2DDrawings;
                            TextView textView5 = (TextView) d_2.w(inflate, R.id.featureNameCreateNew2DDrawings);
                            if (textView5 != null) {
                                i = R.id.featureNameHeader;
                                TextView textView6 = (TextView) d_2.w(inflate, R.id.featureNameHeader);
                                if (textView6 != null) {
                                    i = R.id.featureNameManageLayers;
                                    TextView textView7 = (TextView) d_2.w(inflate, R.id.featureNameManageLayers);
                                    if (textView7 != null) {
                                        i = R.id.featureNameMeasurementTools;
                                        TextView textView8 = (TextView) d_2.w(inflate, R.id.featureNameMeasurementTools);
                                        if (textView8 != null) {
                                            i = R.id.featureNameObjectProperties;
                                            TextView textView9 = (TextView) d_2.w(inflate, R.id.featureNameObjectProperties);
                                            if (textView9 != null) {
                                                i = R.id.featureNameShareAndPlotData;
                                                TextView textView10 = (TextView) d_2.w(inflate, R.id.featureNameShareAndPlotData);
                                                if (textView10 != null) {
                                                    i = R.id.featureNameViewAccess;
                                                    TextView textView11 = (TextView) d_2.w(inflate, R.id.featureNameViewAccess);
                                                    if (textView11 != null) {
                                                        i = R.id.features;
                                                        // The table is kept in the binding and is hidden at
                                                        // the end of the constructor.
                                                        TableLayout tableLayout = (TableLayout) d_2.w(inflate, R.id.features);
                                                        if (tableLayout != null) {
                                                            i = R.id.featuresTitle;
                                                            TextView textView12 = (TextView) d_2.w(inflate, R.id.featuresTitle);
                                                            if (textView12 != null) {
                                                                i = R.id.iconForDarwin2DDrawingAndEditingTools;
                                                                ImageView imageView = (ImageView) d_2.w(inflate, R.id.iconForDarwin2DDrawingAndEditingTools);
                                                                if (imageView != null) {
                                                                    i = R.id.iconForDarwinAnnotationTools;
                                                                    ImageView imageView2 = (ImageView) d_2.w(inflate, R.id.iconForDarwinAnnotationTools);
                                                                    if (imageView2 != null) {
                                                                        i = R.id.iconForDarwin_blocks;
                                                                        ImageView imageView3 = (ImageView) d_2.w(inflate, R.id.iconForDarwin_blocks);
                                                                        if (imageView3 != null) {
                                                                            i = R.id.iconForDarwinConnectToProvider;
                                                                            ImageView imageView4 = (ImageView) d_2.w(inflate, R.id.iconForDarwinConnectToProvider);
                                                                            if (imageView4 != null) {
                                                                                i = R.id.iconForDarwinCreateNew2DDrawings;
                                                                                ImageView imageView5 = (ImageView) d_2.w(inflate, R.id.iconForDarwinCreateNew2DDrawings);
                                                                                if (imageView5 != null) {
                                                                                    i = R.id.iconForDarwinHeader;
                                                                                    // The Darwin header is a TextView, unlike the
                                                                                    // ImageView icons around it, so its cast differs
                                                                                    // from its neighbours.
                                                                                    TextView textView13 = (TextView) d_2.w(inflate, R.id.iconForDarwinHeader);
                                                                                    if (textView13 != null) {
                                                                                        i = R.id.iconForDarwinManageLayers;
                                                                                        ImageView imageView6 = (ImageView) d_2.w(inflate, R.id.iconForDarwinManageLayers);
                                                                                        if (imageView6 != null) {
                                                                                            i = R.id.iconForDarwinMeasurementTools;
                                                                                            ImageView imageView7 = (ImageView) d_2.w(inflate, R.id.iconForDarwinMeasurementTools);
                                                                                            if (imageView7 != null) {
                                                                                                i = R.id.iconForDarwinObjectProperties;
                                                                                                ImageView imageView8 = (ImageView) d_2.w(inflate, R.id.iconForDarwinObjectProperties);
                                                                                                if (imageView8 != null) {
                                                                                                    i = R.id.iconForDarwinShareAndPlotData;
                                                                                                    ImageView imageView9 = (ImageView) d_2.w(inflate, R.id.iconForDarwinShareAndPlotData);
                                                                                                    if (imageView9 != null) {
                                                                                                        i = R.id.iconForDarwinViewAccess;
                                                                                                        ImageView imageView10 = (ImageView) d_2.w(inflate, R.id.iconForDarwinViewAccess);
                                                                                                        if (imageView10 != null) {
                                                                                                            i = R.id.iconForFree2DDrawingAndEditingTools;
                                                                                                            ImageView imageView11 = (ImageView) d_2.w(inflate, R.id.iconForFree2DDrawingAndEditingTools);
                                                                                                            if (imageView11 != null) {
                                                                                                                i = R.id.iconForFreeAnnotationTools;
                                                                                                                ImageView imageView12 = (ImageView) d_2.w(inflate, R.id.iconForFreeAnnotationTools);
                                                                                                                if (imageView12 != null) {
                                                                                                                    i = R.id.iconForFreeBlocks;
                                                                                                                    ImageView imageView13 = (ImageView) d_2.w(inflate, R.id.iconForFreeBlocks);
                                                                                                                    if (imageView13 != null) {
                                                                                                                        i = R.id.iconForFreeConnectToProvider;
                                                                                                                        ImageView imageView14 = (ImageView) d_2.w(inflate, R.id.iconForFreeConnectToProvider);
                                                                                                                        if (imageView14 != null) {
                                                                                                                            i = R.id.iconForFree_createNew2DDrawings;
                                                                                                                            ImageView imageView15 = (ImageView) d_2.w(inflate, R.id.iconForFree_createNew2DDrawings);
                                                                                                                            if (imageView15 != null) {
                                                                                                                                i = R.id.iconForFreeHeader;
                                                                                                                                // The free-column header is also a TextView, and
                                                                                                                                // this one is passed to the binding.
                                                                                                                                TextView textView14 = (TextView) d_2.w(inflate, R.id.iconForFreeHeader);
                                                                                                                                if (textView14 != null) {
                                                                                                                                    i = R.id.iconForFreeManageLayers;
                                                                                                                                    ImageView imageView16 = (ImageView) d_2.w(inflate, R.id.iconForFreeManageLayers);
                                                                                                                                    if (imageView16 != null) {
                                                                                                                                        i = R.id.iconForFreeMeasurementTools;
                                                                                                                                        ImageView imageView17 = (ImageView) d_2.w(inflate, R.id.iconForFreeMeasurementTools);
                                                                                                                                        if (imageView17 != null) {
                                                                                                                                            i = R.id.iconForFreeObjectProperties;
                                                                                                                                            ImageView imageView18 = (ImageView) d_2.w(inflate, R.id.iconForFreeObjectProperties);
                                                                                                                                            if (imageView18 != null) {
                                                                                                                                                i = R.id.iconForFreeShareAndPlotData;
                                                                                                                                                ImageView imageView19 = (ImageView) d_2.w(inflate, R.id.iconForFreeShareAndPlotData);
                                                                                                                                                if (imageView19 != null) {
                                                                                                                                                    i = R.id.iconForFreeViewAccess;
                                                                                                                                                    ImageView imageView20 = (ImageView) d_2.w(inflate, R.id.iconForFreeViewAccess);
                                                                                                                                                    if (imageView20 != null) {
                                                                                                                                                        // The inflated root must itself be a
                                                                                                                                                        // ConstraintLayout or this cast throws; it is passed
                                                                                                                                                        // to the binding twice and receives the layout
                                                                                                                                                        // transition below.
                                                                                                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                                                                                                        i = R.id.row2DDrawingAndEditingTools;
                                                                                                                                                        TableRow tableRow = (TableRow) d_2.w(inflate, R.id.row2DDrawingAndEditingTools);
                                                                                                                                                        if (tableRow != null) {
                                                                                                                                                            i = R.id.rowAnnotationTools;
                                                                                                                                                            TableRow tableRow2 = (TableRow) d_2.w(inflate, R.id.rowAnnotationTools);
                                                                                                                                                            if (tableRow2 != null) {
                                                                                                                                                                i = R.id.rowBlocks;
                                                                                                                                                                TableRow tableRow3 = (TableRow) d_2.w(inflate, R.id.rowBlocks);
                                                                                                                                                                if (tableRow3 != null) {
                                                                                                                                                                    i = R.id.row_connectToProvider;
                                                                                                                                                                    TableRow tableRow4 = (TableRow) d_2.w(inflate, R.id.row_connectToProvider);
                                                                                                                                                                    if (tableRow4 != null) {
                                                                                                                                                                        i = R.id.rowCreateNew2DDrawings;
                                                                                                                                                                        TableRow tableRow5 = (TableRow) d_2.w(inflate, R.id.rowCreateNew2DDrawings);
                                                                                                                                                                        if (tableRow5 != null) {
                                                                                                                                                                            i = R.id.rowHeader;
                                                                                                                                                                            TableRow tableRow6 = (TableRow) d_2.w(inflate, R.id.rowHeader);
                                                                                                                                                                            if (tableRow6 != null) {
                                                                                                                                                                                i = R.id.rowManageLayers;
                                                                                                                                                                                TableRow tableRow7 = (TableRow) d_2.w(inflate, R.id.rowManageLayers);
                                                                                                                                                                                if (tableRow7 != null) {
                                                                                                                                                                                    i = R.id.rowMeasurementTools;
                                                                                                                                                                                    TableRow tableRow8 = (TableRow) d_2.w(inflate, R.id.rowMeasurementTools);
                                                                                                                                                                                    if (tableRow8 != null) {
                                                                                                                                                                                        i = R.id.rowObjectProperties;
                                                                                                                                                                                        TableRow tableRow9 = (TableRow) d_2.w(inflate, R.id.rowObjectProperties);
                                                                                                                                                                                        if (tableRow9 != null) {
                                                                                                                                                                                            i = R.id.rowShareAndPlotData;
                                                                                                                                                                                            TableRow tableRow10 = (TableRow) d_2.w(inflate, R.id.rowShareAndPlotData);
                                                                                                                                                                                            if (tableRow10 != null) {
                                                                                                                                                                                                i = R.id.rowViewAccess;
                                                                                                                                                                                                TableRow tableRow11 = (TableRow) d_2.w(inflate, R.id.rowViewAccess);
                                                                                                                                                                                                if (tableRow11 != null) {
                                                                                                                                                                                                    i = R.id.textForDarwinHeader;
                                                                                                                                                                                                    TextView textView15 = (TextView) d_2.w(inflate, R.id.textForDarwinHeader);
                                                                                                                                                                                                    if (textView15 != null) {
                                                                                                                                                                                                        i = R.id.titleContainer;
                                                                                                                                                                                                        // This is the last required view, so reaching the
                                                                                                                                                                                                        // next block means every lookup returned non-null.
                                                                                                                                                                                                        LinearLayout linearLayout = (LinearLayout) d_2.w(inflate, R.id.titleContainer);
                                                                                                                                                                                                        if (linearLayout != null) {
                                                                                                                                                                                                            // Only the root, the expand button, the table, the
                                                                                                                                                                                                            // free header and the title container go into the
                                                                                                                                                                                                            // binding; the remaining lookups serve only to
                                                                                                                                                                                                            // require that those views exist in the layout.
                                                                                                                                                                                                            TraceContributorItemBinding traceContributorItemBinding = new TraceContributorItemBinding(constraintLayout, button, tableLayout, textView14, constraintLayout, linearLayout);
                                                                                                                                                                                                            this.binding = traceContributorItemBinding;
                                                                                                                                                                                                            // A new LayoutTransition on the inner root animates
                                                                                                                                                                                                            // changes among that root's children.
                                                                                                                                                                                                            LayoutTransition layoutTransition = new LayoutTransition();
                                                                                                                                                                                                            // Transition type 1 is CHANGE_DISAPPEARING; a zero
                                                                                                                                                                                                            // start delay makes the remaining views start moving
                                                                                                                                                                                                            // as soon as a child goes away, instead of after the
                                                                                                                                                                                                            // default delay.
                                                                                                                                                                                                            layoutTransition.setStartDelay(1, 0L);
                                                                                                                                                                                                            // Type 3 is DISAPPEARING; a null animator makes a
                                                                                                                                                                                                            // disappearing child vanish at once rather than fade
                                                                                                                                                                                                            // out, while the other views still animate into
                                                                                                                                                                                                            // place.
                                                                                                                                                                                                            layoutTransition.setAnimator(3, null);
                                                                                                                                                                                                            constraintLayout.setLayoutTransition(layoutTransition);
                                                                                                                                                                                                            // 8 is View.GONE, so the table starts collapsed and
                                                                                                                                                                                                            // takes no space until something makes it visible.
                                                                                                                                                                                                            tableLayout.setVisibility(8);
                                                                                                                                                                                                            // Clicks on the title container go to a ClickHandler
                                                                                                                                                                                                            // that is constructed with this view.
                                                                                                                                                                                                            linearLayout.setOnClickListener(new ClickHandler(6, this));
                                                                                                                                                                                                            // Returning here skips the throw below, which only
                                                                                                                                                                                                            // the failure path reaches.
                                                                                                                                                                                                            return;
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id held in i into its full name in package:type/entry form, so
        // the message names the view that was absent.
        String resourceName = inflate.getResources().getResourceName(i);
        // A missing view aborts construction with a NullPointerException, so the layout must
        // supply every id looked up above.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sets the free-plan header text on binding.traceToggle; each call replaces the text, so
     * switching between an UnlockParcelable and another mode updates it in either direction.
     */
    public final void setFeatureAnnotation(SubscriptionParcelable displayMode) {
        // A null displayMode is rejected with an exception before any text changes.
        Intrinsics.checkNotNullParameter(displayMode, "displayMode");
        // Both branches use the same free-plan string resource as the header text; only the suffix
        // differs.
        String string = getContext().getString(R.string.pricing_page_features_table_header_free);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // For an UnlockParcelable the header shows the plain string and nothing is appended.
        if (displayMode instanceof UnlockParcelable) {
            ((TextView) this.binding.traceToggle).setText(string);
            return;
        }
        // Other display modes mark the free-plan header with a superscript asterisk.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The asterisk gets its own SpannableString so that the superscript covers only the
        // asterisk and not the header text.
        SpannableString spannableString = new SpannableString("*");
        SuperscriptSpan superscriptSpan = new SuperscriptSpan();
        int length = spannableString.length();
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and the range 0 to length (0 to 1 here) covers
        // just the asterisk; text later inserted at either edge does not take on the superscript.
        spannableString.setSpan(superscriptSpan, 0, length, 33);
        // Appending the header first and the asterisk second puts the raised mark after the last
        // character; a header of length n gets the asterisk at index n.
        spannableStringBuilder.append(string).append(spannableString);
        ((TextView) this.binding.traceToggle).setText(spannableStringBuilder);
    }

    /**
     * Replaces any earlier listener; null is accepted because no check is made.
     */
    public final void setListener(FeaturesListener featuresListener) {
        this.listener = featuresListener;
    }

    /**
     * Returns the stored listener, or null if none has been set.
     */
    public final FeaturesListener getListener() {
        return this.listener;
    }

    /** The plans the pricing page offers, by plan type; null until the page sets them. */
    private java.util.Map<app.pricing2.PricingPlanType, app.pricing2.PricingPagePlan> pricingConfig;

    /** Each plan offered shows on its card (free, trial, monthly, yearly), whose button starts it; the others are hidden. */
    public final void setPricingConfig(java.util.Map<app.pricing2.PricingPlanType, app.pricing2.PricingPagePlan> pricingConfig) {
        // The map is stored before any card is touched, so getPricingConfig returns it even if a
        // card lookup below fails.
        this.pricingConfig = pricingConfig;
        // Cards are indexed by ordinal, so the first four PricingPlanType constants in declaration
        // order map to the free, trial, Darwin monthly and Darwin yearly cards; a fifth constant
        // would index past the array and throw ArrayIndexOutOfBoundsException.
        int[] cards = {R.id.freePlan, R.id.trialPlan, R.id.darwinMonthlyPlan, R.id.darwinYearlyPlan};
        for (app.pricing2.PricingPlanType type : app.pricing2.PricingPlanType.values()) {
            // findViewById searches this view's tree, including the inflated layout, so each card
            // id must exist there; a null card would fail at setVisibility.
            PricingPlanView card = findViewById(cards[type.ordinal()]);
            // A null map is treated like an empty one, so every card is hidden; a type missing
            // from the map also yields a null plan.
            app.pricing2.PricingPagePlan plan = pricingConfig == null ? null : pricingConfig.get(type);
            // GONE rather than INVISIBLE, so a hidden card leaves no gap; a map holding only the
            // free and yearly types shows those two cards and collapses the trial and monthly
            // ones.
            card.setVisibility(plan == null ? View.GONE : View.VISIBLE);
            if (plan != null) {
                // setPlan receives only non-null plans, and a card that gets hidden keeps whatever
                // plan it was last given.
                card.setPlan(plan);
            }
        }
    }

    /**
     * Returns the same map instance last passed to setPricingConfig, or null before the first
     * call; later changes to that map do not reach the cards until setPricingConfig runs again.
     */
    public final java.util.Map<app.pricing2.PricingPlanType, app.pricing2.PricingPagePlan> getPricingConfig() {
        return this.pricingConfig;
    }
}
