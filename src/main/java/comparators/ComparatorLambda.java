package comparators;

import android.view.View;

import app.cad.command.AcadColor;
import app.cad.command.BlockInfo;
import app.cad.command.LayerInfo;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.engine.generated.PolarAngle;
import consent.model.ConsentCopy;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

/**
 * The app's sort orders under one class; kind selects the order:
 * 1 blocks by name, 5 and 10 layers by name (case ignored), 13 views by id (a TreeMap key order),
 * 14 colors by type (in ColorType2's order), 15 and 16 cloud items with folders
 * first (SortComparator breaks ties by name), 19 polar angles by value, 29 consent copies by their
 * order. Kind 20 orders items by their natural order, and is also the key by which search
 * suggestions are made distinct (the suggestion itself).
 */
public final class ComparatorLambda implements Comparator<Object>, Function1<Object, Object> {
    public final int kind;

    public ComparatorLambda(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public int compare(Object a, Object b) {
        switch (kind) {
            case 1:
                return ((BlockInfo) a).blockName.compareToIgnoreCase(((BlockInfo) b).blockName);
            case 5:
            case 10:
                return ((LayerInfo) a).name.compareToIgnoreCase(((LayerInfo) b).name);
            case 13:
                return Integer.compare(((View) a).getId(), ((View) b).getId());
            case 14:
                return ((AcadColor) a).colorType.compareTo(((AcadColor) b).colorType);
            case 15:
            case 16:
                // Folders come before files; SortComparator orders the rest by name.
                return Boolean.compare(!((CloudStorageItem) a).isFolder(), !((CloudStorageItem) b).isFolder());
            case 19:
                return Double.compare(((PolarAngle) a).getRealValue(), ((PolarAngle) b).getRealValue());
            case 29:
                return Long.compare(((ConsentCopy) a).order, ((ConsentCopy) b).order);
            default:
                if (a == b) {
                    return 0;
                }
                if (a == null) {
                    return -1;
                }
                if (b == null) {
                    return 1;
                }
                return ((Comparable) a).compareTo(b);
        }
    }

    /** The key of an item (kind 20: the suggestion itself). */
    @Override
    public Object invoke(Object item) {
        return item;
    }
}
