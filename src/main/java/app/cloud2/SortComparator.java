/*
 * Comparator with several unrelated orderings selected by mode, each reading target as a different
 * type. Modes 0 and 1 sort cloud items by a ComparatorLambda and then by name. Mode 2 orders the
 * buttons of a toggle group. Mode 3 orders semantics nodes by a comparator and then by layout
 * z-order. Any other mode delegates to another SortComparator and breaks ties by node id.
 */
package app.cloud2;

import android.view.ViewGroup;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsNode;
import comparators.ComparatorLambda;
import strings.StringUtils;

public final class SortComparator implements Comparator {
    // Selects which of the comparisons below this instance performs
    public final int mode;
    /**
     * Its type must match mode: ComparatorLambda for 0 and 1, MaterialButtonToggleGroup for 2,
     * Comparator for 3 and SortComparator otherwise. Any other pairing makes compare throw
     * ClassCastException.
     */
    public final Object target;

    public SortComparator(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final int compare(Object o, Object o2) {
        switch (this.mode) {
            case 0: {
                int compare = ((ComparatorLambda) this.target).compare(o, o2);
                if (compare == 0) {
                    String name = ((CloudStorageItem) o).getName();
                    Locale locale = Locale.ROOT;
                    // Ties fall back to names lowercased with Locale.ROOT. For example, "b.dwg"
                    // and "A.dwg" become "b.dwg" and "a.dwg", so "A.dwg" sorts first.
                    String s = StringUtils.toLowerCaseChecked(locale, "ROOT", name, locale,
                            "this as java.lang.String).toLowerCase(locale)");
                    String s2 = ((CloudStorageItem) o2).getName().toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(s2, "this as java.lang.String).toLowerCase(locale)");
                    compare = ComparisonsKt.compareValues(s, s2);
                }
                return compare;
            }
            case 1: {
                int compare = ((ComparatorLambda) this.target).compare(o, o2);
                if (compare == 0) {
                    String name = ((CloudStorageItem) o).getName();
                    Locale locale = Locale.ROOT;
                    // Same lowercase name tie-break as mode 0.
                    String s = StringUtils.toLowerCaseChecked(locale, "ROOT", name, locale,
                            "this as java.lang.String).toLowerCase(locale)");
                    String s2 = ((CloudStorageItem) o2).getName().toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(s2, "this as java.lang.String).toLowerCase(locale)");
                    compare = ComparisonsKt.compareValues(s, s2);
                }
                return compare;
            }
            case 2: {
                MaterialButton button = (MaterialButton) o;
                MaterialButton button2 = (MaterialButton) o2;
                ViewGroup group = (MaterialButtonToggleGroup) this.target;
                // Boolean ordering puts false before true, so unchecked buttons come first. Ties
                // then put unpressed before pressed, and finally the lower child index in the
                // group first.
                int compareTo = Boolean.valueOf(button.isChecked()).compareTo(Boolean.valueOf(button2.isChecked()));
                if (compareTo == 0) {
                    compareTo = Boolean.valueOf(button.isPressed()).compareTo(Boolean.valueOf(button2.isPressed()));
                    if (compareTo == 0) {
                        compareTo = Integer.valueOf(group.indexOfChild(button))
                                .compareTo(Integer.valueOf(group.indexOfChild(button2)));
                    }
                }
                return compareTo;
            }
            case 3: {
                int compare = ((Comparator) this.target).compare(o, o2);
                if (compare == 0) {
                    LayoutNode node = ((SemanticsNode) o).getLayoutNode$ui_release();
                    LayoutNode node2 = ((SemanticsNode) o2).getLayoutNode$ui_release();
                    // Equal primary results fall back to the layout nodes' z-order comparator.
                    compare = LayoutNode.Companion.getZComparator$ui_release().compare(node, node2);
                }
                return compare;
            }
            default: {
                int compare = ((SortComparator) this.target).compare(o, o2);
                // Ties in the delegate are broken by ascending semantics node id, so nodes with
                // different ids never compare as equal.
                return compare == 0
                        ? ComparisonsKt.compareValues(Integer.valueOf(((SemanticsNode) o).getId()), Integer.valueOf(((SemanticsNode) o2).getId()))
                        : compare;
            }
        }
    }

    /**
     * Shortcut for mode 3 with any Comparator as target.
     */
    public SortComparator(Comparator comparator) {
        this.mode = 3;
        this.target = comparator;
    }
}
