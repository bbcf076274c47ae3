/*
 * Binds an inflated layer-actions layout to a LayerActionsFragmentBinding. invoke looks up 28
 * children by ID in a fixed nested order, keeping 20 of them for the binding and only checking the
 * other 8 for presence. The first missing view stops the chain. The id variable then still holds
 * that view's ID, which the shared exit turns into a resource name inside a NullPointerException.
 * The single BINDER instance presents this lookup as a one-argument function reference to the
 * binding class's bind method, so callers that take a Function1 from View to binding can use it.
 */
package app.layers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.evrinex.autocadws.R;

import app.ui.binding.LayerActionsFragmentBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Extends FunctionReferenceImpl so that BINDER can be passed where a Function1 is expected; the
 * constructor arguments describe the referenced bind method.
 */
public final class LayerActionsBindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 matches invoke's single View argument, and the signature string names the bind
     * method this reference stands for.
     */
    public static final LayerActionsBindingFactory BINDER = new LayerActionsBindingFactory(1, LayerActionsFragmentBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/LayerActionsFragmentBinding;", 0);

    @Override
    public final Object invoke(Object p0) {
        // A non-View argument throws ClassCastException here, and a null argument fails the
        // not-null check on the next line.
        View view = (View) p0;
        Intrinsics.checkNotNullParameter(view, "p0");
        // id is reassigned just before each lookup, so when the chain breaks it holds the ID that
        // was not found. For example, if color is found but colorIcon is not, id equals
        // R.id.colorIcon at the throw and the message names colorIcon.
        int id = R.id.actions;
        // findChildViewById searches the views below the root, not the root itself, and returns
        // null when nothing matches. The cast throws ClassCastException if a match has a different
        // view type.
        NestedScrollView actions = (NestedScrollView) ViewBindings.findChildViewById(view, id);
        // The scroll container has to exist, but the binding constructor does not take it.
        if (actions != null) {
            id = R.id.color;
            // Each row container (color, delete, lineType, lineWeight, lock, rename, setCurrent,
            // toggleVisibility) is cast to ConstraintLayout. Changing a row's layout type in the
            // XML therefore needs matching changes to these casts and to the binding's field
            // types.
            ConstraintLayout color = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (color != null) {
                id = R.id.colorIcon;
                ImageView colorIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (colorIcon != null) {
                    id = R.id.currentIcon;
                    // currentIcon only has to exist; no reference to it is kept.
                    if (((ImageView) ViewBindings.findChildViewById(view, id)) != null) {
                        id = R.id.delete;
                        ConstraintLayout delete = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (delete != null) {
                            id = R.id.deleteLayerIcon;
                            ImageView deleteLayerIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (deleteLayerIcon != null) {
                                id = R.id.deleteText;
                                // Labels are cast to TextView, so any TextView subclass with this
                                // ID also passes.
                                TextView deleteText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (deleteText != null) {
                                    id = R.id.itemName;
                                    TextView itemName = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (itemName != null) {
                                        id = R.id.lineType;
                                        ConstraintLayout lineType = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                        if (lineType != null) {
                                            id = R.id.lineTypeIcon;
                                            // lineTypeIcon, like lineWeightIcon below, is checked
                                            // for presence only.
                                            if (((ImageView) ViewBindings.findChildViewById(view, id)) != null) {
                                                id = R.id.lineWeight;
                                                ConstraintLayout lineWeight = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                if (lineWeight != null) {
                                                    id = R.id.lineWeightIcon;
                                                    if (((ImageView) ViewBindings.findChildViewById(view, id)) != null) {
                                                        id = R.id.lock;
                                                        ConstraintLayout lock = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                        if (lock != null) {
                                                            id = R.id.lockIcon;
                                                            ImageView lockIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                                            if (lockIcon != null) {
                                                                id = R.id.lockToggle;
                                                                TextView lockToggle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (lockToggle != null) {
                                                                    id = R.id.pickColor;
                                                                    // The three picker icons, pickColor, pickLineType
                                                                    // and pickLineWeight, must all exist and are checked
                                                                    // in that order, but none of them reaches the
                                                                    // binding.
                                                                    if (((ImageView) ViewBindings.findChildViewById(view, id)) != null) {
                                                                        id = R.id.pickLineType;
                                                                        if (((ImageView) ViewBindings.findChildViewById(view, id)) != null) {
                                                                            id = R.id.pickLineWeight;
                                                                            if (((ImageView) ViewBindings.findChildViewById(view, id)) != null) {
                                                                                id = R.id.rename;
                                                                                ConstraintLayout rename = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                if (rename != null) {
                                                                                    id = R.id.renameLayerIcon;
                                                                                    ImageView renameLayerIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                    if (renameLayerIcon != null) {
                                                                                        id = R.id.renameLayerText;
                                                                                        TextView renameLayerText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (renameLayerText != null) {
                                                                                            id = R.id.seperatorLine;
                                                                                            // The separator is looked up without a cast, so a
                                                                                            // view of any type with this ID satisfies the check.
                                                                                            if (ViewBindings.findChildViewById(view, id) != null) {
                                                                                                id = R.id.setCurrent;
                                                                                                ConstraintLayout setCurrent = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                if (setCurrent != null) {
                                                                                                    id = R.id.setCurrentText;
                                                                                                    TextView setCurrentText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (setCurrentText != null) {
                                                                                                        id = R.id.setCurrentToggle;
                                                                                                        ImageView setCurrentToggle = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (setCurrentToggle != null) {
                                                                                                            id = R.id.toggleLayer;
                                                                                                            ImageView toggleLayer = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (toggleLayer != null) {
                                                                                                                id = R.id.toggleText;
                                                                                                                TextView toggleText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (toggleText != null) {
                                                                                                                    id = R.id.toggleVisibility;
                                                                                                                    ConstraintLayout toggleVisibility = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (toggleVisibility != null) {
                                                                                                                        // Reached only when all 28 lookups succeed. The root
                                                                                                                        // is cast to LinearLayout, so a layout whose root
                                                                                                                        // has another type throws ClassCastException even
                                                                                                                        // when every child is present.
                                                                                                                        return new LayerActionsFragmentBinding((LinearLayout) view, color, colorIcon, delete, deleteLayerIcon, deleteText, itemName, lineType, lineWeight, lock, lockIcon, lockToggle, rename, renameLayerIcon, renameLayerText, setCurrent, setCurrentText, setCurrentToggle, toggleLayer, toggleText, toggleVisibility);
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
        // Shared exit for every failed lookup. getResourceName throws Resources.NotFoundException
        // instead if the ID is unknown to the view's resources.
        String str = view.getResources().getResourceName(id);
        // Throws rather than returning null, so a caller gets either a complete binding or an
        // exception naming the first missing view.
        throw new NullPointerException("Missing required view with ID: " + str);
    }

    /**
     * Forwards all five arguments unchanged to FunctionReferenceImpl, which keeps them as the
     * reference's description.
     */
    public LayerActionsBindingFactory(int arity, Class klass, String name, String signature, int flags) {
        super(arity, klass, name, signature, flags);
    }
}
