/*
 * Builds one palette row that comes in one of three shapes, chosen from an XML attribute: a text
 * row with a title and a value, a menu-button row, or a toggle row with a switch. The constructor
 * reads the attributes, inflates the matching layout, fills exactly one of the three binding
 * fields and then calls applyStyle. The other methods act only on the binding that suits them:
 * setValue and setColorIcon need the text binding, and getSwitch and setChecked need the toggle
 * binding. On a row of another shape these methods do nothing.
 */
package com.evrinex.autocadws.ui.canvas.palettes.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrinex.autocadws.R;

import adapters.PaletteItemType;

import app.cad.command.AcadColor;

import app.proto.ResourceIds;

import app.ui.binding.LabeledLayoutBinding;
import app.ui.binding.PaletteItemBinding;

import drawables.DrawableColors;

import androidx.viewbinding.ViewBindings;

import graphics.DrawablePosition;

import app.utils.CommonUtils;

import kotlin.NoWhenBranchMatchedException;

/**
 * Editable Palette item
 */
public final class PaletteEditableItemView extends ConstraintLayout {

    /**
     * Set to 0 in the static block at the end of the class.
     */
    public static final int DEFAULT_FLAGS;

    /**
     * Non-null only for a TEXT row, or when no attributes were given; its dividerView is the value
     * TextView.
     */
    @Nullable
    public final PaletteItemBinding textBinding;

    /**
     * Set only for a TOGGLE row; its dividerView holds the Switch.
     */
    @Nullable
    public PaletteItemBinding toggleBinding;

    /**
     * Set only for a MENU_BUTTON row.
     */
    @Nullable
    public LabeledLayoutBinding menuButtonBinding;

    public PaletteEditableItemView(final Context context, @Nullable final AttributeSet attrs) {
        // default-argument mask: bit 2 is not set, so the attributes are kept
        this(context, attrs, 4);
    }

    /**
     * When bit 2 of defaultsMask is set, the attributes are ignored both here and in the
     * superclass call, so the view falls back to a plain text row.
     */
    public PaletteEditableItemView(
            final Context context,
            @Nullable AttributeSet attrs,
            final int defaultsMask
    ) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
        if ((defaultsMask & 2) != 0) {
            attrs = null;
        }
        // The attribute path styles the row through applyStyle and returns early. Only the
        // no-attribute path below sets layout params.
        if (attrs != null) {
            final TypedArray ta = context.obtainStyledAttributes(attrs, ResourceIds.paletteAttrs);

            // Index 3 of paletteAttrs holds the item type. A missing value defaults to 0, which
            // gives TEXT, and any value above 2 throws.
            final int typeValue = ta.getInt(3, 0);
            final PaletteItemType type;
            if (typeValue == 0) {
                type = PaletteItemType.TEXT;
            } else if (typeValue == 1) {
                type = PaletteItemType.MENU_BUTTON;
            } else if (typeValue == 2) {
                type = PaletteItemType.TOGGLE;
            } else {
                throw new IllegalStateException("Unrecognized value received!");
            }
            // All four attributes are read before recycle, because the TypedArray must not be used
            // after it is recycled.
            final String title = ta.getString(2);
            final boolean isSecondary = ta.getBoolean(1, false);
            final boolean isDisabled = ta.getBoolean(0, false);

            ta.recycle();

            PaletteItemBinding inflatedText = null;
            // Branches on the same typeValue that was checked above, so an unknown value never
            // reaches this switch.
            switch (typeValue) {
                case 0:
                    inflatedText = PaletteItemBinding.inflateText(LayoutInflater.from(context), this);
                    break;

                case 1: {
                    // Inflated without attaching (false) and then added by hand, so the root can
                    // be cast and wrapped in the binding.
                    final View it = LayoutInflater.from(context).inflate(R.layout.palette_item_menu_btn, this, false);
                    addView(it);
                    final int imageView12 = R.id.imageView12;
                    // imageView12 is only checked for presence and is not kept. A layout without
                    // it fails fast with a NullPointerException naming the missing resource.
                    if (ViewBindings.findChildViewById(it, R.id.imageView12) != null) {
                        final int title2 = R.id.title;
                        final TextView labelText = (TextView) ViewBindings.findChildViewById(it, R.id.title);
                        if (labelText != null) {
                            this.menuButtonBinding = new LabeledLayoutBinding((ConstraintLayout) it, labelText, 1);
                            break;
                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat(it.getResources().getResourceName(title2)));
                        }
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(it.getResources().getResourceName(imageView12)));
                    }
                }

                case 2: {
                    final View it = LayoutInflater.from(context).inflate(R.layout.palette_item_toggle, this, false);
                    addView(it);
                    final int switchSetting = R.id.switchSetting;
                    final Switch dividerView = (Switch) ViewBindings.findChildViewById(it, R.id.switchSetting);
                    if (dividerView != null) {
                        final int title3 = R.id.title;
                        final TextView titleText = (TextView) ViewBindings.findChildViewById(it, R.id.title);
                        if (titleText != null) {
                            // The Switch is stored in the binding's dividerView slot, which is
                            // where getSwitch reads it back.
                            this.toggleBinding = new PaletteItemBinding((ConstraintLayout) it, (View) dividerView, titleText, 5);
                            break;
                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat(it.getResources().getResourceName(title3)));
                        }
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(it.getResources().getResourceName(switchSetting)));
                    }
                }
            }
            // Stays null for menu-button and toggle rows.
            this.textBinding = inflatedText;

            applyStyle(title, isSecondary, isDisabled, type);
            return;
        }
        // Without attributes the row is always a text row.
        this.textBinding = PaletteItemBinding.inflateText(LayoutInflater.from(context), this);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the parent's width and
        // wraps its content height.
        this.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
    }

    /**
     * Finds the title TextView of the binding that matches itemType, then sets its text, left
     * margin and text appearance. If that binding is null, the method does nothing. The isDisabled
     * flag only changes the value text, and only for TEXT rows.
     */
    public final void applyStyle(
            final String title,
            final boolean isSecondary,
            final boolean isDisabled,
            final PaletteItemType itemType
    ) {
        TextView titleText;
        final PaletteItemBinding parent = this.textBinding;

        // Ordinals 0, 1 and 2 are TEXT, MENU_BUTTON and TOGGLE, in that order, matching how the
        // constructor maps attribute values.
        final int ordinal = itemType.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                final LabeledLayoutBinding labeledLayoutBinding = this.menuButtonBinding;
                if (labeledLayoutBinding != null) {
                    titleText = labeledLayoutBinding.labelText;
                } else {
                    titleText = null;
                }
            } else
            if (ordinal == 2) {
                final PaletteItemBinding paletteItemBinding = this.toggleBinding;
                if (paletteItemBinding != null) {
                    titleText = paletteItemBinding.titleText;
                } else {
                    titleText = null;
                }
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else
        if (parent != null) {
            titleText = parent.titleText;
        } else {
            titleText = null;
        }

        if (titleText != null) {
            titleText.setText(title);

            int marginRes;
            if (isSecondary) {
                marginRes = R.dimen.secondary_setting_left_margin;
            } else {
                marginRes = R.dimen.primary_setting_left_margin;
            }
            // The dimension resource is truncated to whole pixels before it is applied as the left
            // margin.
            CommonUtils.setLeftMargin(titleText, (int) getResources().getDimension(marginRes));

            titleText.setTextAppearance(isSecondary ? R.style.SettingsSecondaryNameLabel : R.style.SettingsPrimaryNameLabel);

            if (itemType == PaletteItemType.TEXT && parent != null) {
                TextView valueText = (TextView) parent.dividerView;
                int style;
                // The two flags pick one of four value styles. For example, isSecondary true and
                // isDisabled false skips the first two tests and selects
                // SettingsSecondaryEnableValue.
                if (!isSecondary && !isDisabled) {
                    style = R.style.SettingsPrimaryValueLabel;
                } else
                if (!isSecondary && isDisabled) {
                    style = R.style.SettingsPrimaryDisableValueLabel;
                } else
                if (isSecondary && !isDisabled) {
                    style = R.style.SettingsSecondaryEnableValue;
                } else {
                    style = R.style.SettingsSecondaryDisableValue;
                }
                valueText.setTextAppearance(style);
            }
        }
    }

    /**
     * Returns null unless this is a toggle row.
     */
    public final Switch getSwitch() {
        Switch dividerView;
        PaletteItemBinding paletteItemBinding = this.toggleBinding;
        if (paletteItemBinding != null) {
            dividerView = (Switch) paletteItemBinding.dividerView;
        } else {
            dividerView = null;
        }
        return dividerView;
    }

    /**
     * Does nothing on rows that have no switch.
     */
    public final void setChecked(final boolean isChecked) {
        final Switch switchR = this.getSwitch();
        if (switchR == null) {
            return;
        }
        switchR.setChecked(isChecked);
    }

    /**
     * A non-null color draws a color swatch at the start of the value text. A null color clears
     * all four relative compound drawables. If there is no text binding, neither happens.
     */
    public final void setColorIcon(@Nullable final AcadColor color) {
        final PaletteItemBinding binding = this.textBinding;
        // Set once a color is given, so the clearing branch below runs only for a null color, even
        // when there was no value view to draw on.
        boolean isExecuted = false;

        // a color sets the start drawable of the value text; otherwise the drawables are cleared
        if (color != null) {
            if (binding != null) {
                TextView valueText = (TextView) binding.dividerView;
                if (valueText != null) {
                    Context context = getContext();

                    DrawableColors.applyColorDrawable(valueText, context, color, DrawablePosition.START);
                }
            }
            isExecuted = true;
        }

        if (isExecuted) {
            return;
        }

        if (binding != null) {
            TextView valueText = (TextView) binding.dividerView;
            if (valueText != null) {
                valueText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null);
            }
        }
    }

    /**
     * Sets the value text on a text row. On any other row it returns without effect.
     */
    public final void setValue(final String value) {
        final TextView valueText;
        final PaletteItemBinding binding = this.textBinding;
        if (binding != null) {
            valueText = (TextView) binding.dividerView;

        } else {
            valueText = null;
        }

        if (valueText == null) {
            return;
        }
        valueText.setText(value);
    }

    static {
        DEFAULT_FLAGS = 0;
    }
}
