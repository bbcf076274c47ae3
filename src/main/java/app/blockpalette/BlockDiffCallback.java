/*
 * Supplies item comparisons for list diffing, one instance per list, with the constructor's kind
 * fixing which item type both methods cast to. Method a mostly tests whole values, through equals
 * or one field such as a name, uid or sort key. Method b mostly tests one key field such as an id,
 * uid, name or author id. A kind paired with the wrong item type fails with ClassCastException on
 * the first call. Any kind outside 0 to 18, negative ones included, lands in the default branch
 * and is read as OfflineState.
 */
package app.blockpalette;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

import app.palette.PaletteItem;

import app.canvas.tasks.EditableItemData;
import app.canvas.tasks.TraceItemHolder;
import app.canvas.tasks.TraceListItem;

import app.bluetooth.ConnectionManager;

import app.cloud2.ExtendedCloudItem;
import app.cloud2.LocalizedValue;
import app.cloud2.OfflineState;

import app.cad.command.AcadColor;
import app.cad.command.BaseCommand;
import app.cad.command.BlockInfo;
import app.cad.command.ColorSettingCommand;
import app.cad.command.LayerInfo;
import app.cad.command.Layout2;
import app.cad.command.TraceAuthor;
import app.cad.command.TraceContribution;
import app.cad.command.XrefEntry;
import kotlin.jvm.internal.Intrinsics;

// One callback class for several lists; kind selects which item type is compared.
public final class BlockDiffCallback<T> extends g5.c_2<T> {
    /**
     * Fixed at construction and read on every call of a and b; values 0 to 18 pick a case and
     * every other value falls through to the OfflineState branch.
     */
    public final int kind;

    public BlockDiffCallback(int i) {
        this.kind = i;
    }

    /**
     * Compares two items of the type that kind selects. Kinds 5, 6, 14 and 15 return false for any
     * pair, so a never reports a match for those lists.
     */
    @Override
    public final boolean a(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((BlockInfo) obj).equals((BlockInfo) obj2);
            case 1:
                AcadColor oldItem = (AcadColor) obj;
                AcadColor newItem = (AcadColor) obj2;
                // Intrinsics.areEqual is null-safe: two null colorName values compare equal, and
                // null against non-null is false. Only the name is checked, so a and b give the
                // same answer for any pair of this kind.
                return Intrinsics.areEqual(oldItem.colorName, newItem.colorName);
            case 2:
                return ((LocalizedValue) obj).equals((LocalizedValue) obj2);
            case 3:
                return ((LayerInfo) obj).equals((LayerInfo) obj2);
            case 4:
                return ((Layout2) obj).equals((Layout2) obj2);
            case 5:
                PaletteItem oldItem2 = (PaletteItem) obj;
                PaletteItem newItem2 = (PaletteItem) obj2;
                return false;
            case 6:
                ConnectionManager oldItem3 = (ConnectionManager) obj;
                ConnectionManager newItem3 = (ConnectionManager) obj2;
                return false;
            case 7:
                LocalizedValue oldItem4 = (LocalizedValue) obj;
                LocalizedValue newItem4 = (LocalizedValue) obj2;
                return oldItem4.equals(newItem4);
            case 8:
                return ((TraceAuthor) obj).equals((TraceAuthor) obj2);
            case 9:
                return ((TraceContribution) obj).equals((TraceContribution) obj2);
            case 10:
                return ((Layout2) obj).equals((Layout2) obj2);
            case 11:
                // Matched by constant name rather than identity, so two constants named alike in
                // different enum classes also give true.
                Enum oldItem5 = (Enum) obj;
                Enum newItem5 = (Enum) obj2;
                return Intrinsics.areEqual(oldItem5.name(), newItem5.name());
            case 12:
                TraceListItem oldItem6 = (TraceListItem) obj;
                TraceListItem newItem6 = (TraceListItem) obj2;
                // && binds tighter than ||, so this is true when both are TraceItemHolder with
                // equal item values, or when both are EditableItemData whatever they hold; two
                // EditableItemData entries always match.
                return (oldItem6 instanceof TraceItemHolder) && (newItem6 instanceof TraceItemHolder) && ((TraceItemHolder) oldItem6).item.equals(((TraceItemHolder) newItem6).item) || ((oldItem6 instanceof EditableItemData) && (newItem6 instanceof EditableItemData));
            case 13:
                return ((XrefEntry) obj).equals((XrefEntry) obj2);
            case 14:
                BaseCommand oldItem7 = (BaseCommand) obj;
                BaseCommand newItem7 = (BaseCommand) obj2;
                return false;
            case 15:
                ColorSettingCommand oldItem8 = (ColorSettingCommand) obj;
                ColorSettingCommand newItem8 = (ColorSettingCommand) obj2;
                return false;
            case 16:
                CloudStorageItem oldItem9 = (CloudStorageItem) obj;
                CloudStorageItem newItem9 = (CloudStorageItem) obj2;
                // Only the uid is compared, so two items with the same uid but other fields
                // changed still match here.
                return oldItem9.getUid() == newItem9.getUid();
            case 17:
                return ((ExtendedCloudItem) obj).equals((ExtendedCloudItem) obj2);
            case 18:
                return ((String) obj).equals((String) obj2);
            default:
                // Only getSortKey is compared, so two states with equal sort keys match even if
                // their other fields differ.
                OfflineState oldItem10 = (OfflineState) obj;
                OfflineState newItem10 = (OfflineState) obj2;
                return oldItem10.getSortKey() == newItem10.getSortKey();
        }
    }

    /**
     * Mostly compares one key field per kind, so two objects with the same key but different
     * contents give true here even where a gives false, as for kind 0 with equal blockId and
     * otherwise different BlockInfo values.
     */
    @Override
    public final boolean b(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                BlockInfo oldItem = (BlockInfo) obj;
                BlockInfo newItem = (BlockInfo) obj2;
                return oldItem.blockId == newItem.blockId;
            case 1:
                AcadColor oldItem2 = (AcadColor) obj;
                AcadColor newItem2 = (AcadColor) obj2;
                return Intrinsics.areEqual(oldItem2.colorName, newItem2.colorName);
            case 2:
                LocalizedValue oldItem3 = (LocalizedValue) obj;
                LocalizedValue newItem3 = (LocalizedValue) obj2;
                return Intrinsics.areEqual(oldItem3.value, newItem3.value);
            case 3:
                LayerInfo oldItem4 = (LayerInfo) obj;
                LayerInfo newItem4 = (LayerInfo) obj2;
                return oldItem4.id == newItem4.id;
            case 4:
                Layout2 oldItem5 = (Layout2) obj;
                Layout2 newItem5 = (Layout2) obj2;
                return Intrinsics.areEqual(oldItem5.id, newItem5.id);
            case 5:
                PaletteItem oldItem6 = (PaletteItem) obj;
                PaletteItem newItem6 = (PaletteItem) obj2;
                return Intrinsics.areEqual(oldItem6.name, newItem6.name);
            case 6:
                ConnectionManager oldItem7 = (ConnectionManager) obj;
                ConnectionManager newItem7 = (ConnectionManager) obj2;
                return Intrinsics.areEqual(oldItem7.deviceId, newItem7.deviceId);
            case 7:
                LocalizedValue oldItem8 = (LocalizedValue) obj;
                LocalizedValue newItem8 = (LocalizedValue) obj2;
                // Unlike kind 2, this compares value with == rather than through Intrinsics.areEqual.
                return oldItem8.value == newItem8.value;
            case 8:
                TraceAuthor oldItem9 = (TraceAuthor) obj;
                TraceAuthor newItem9 = (TraceAuthor) obj2;
                return Intrinsics.areEqual(oldItem9.authorId, newItem9.authorId);
            case 9:
                TraceContribution oldItem10 = (TraceContribution) obj;
                TraceContribution newItem10 = (TraceContribution) obj2;
                // Matches through the nested author's authorId, so two contributions by the same
                // author match even if the rest differs; a null author on either side throws
                // NullPointerException.
                return Intrinsics.areEqual(oldItem10.author.authorId, newItem10.author.authorId);
            case 10:
                Layout2 oldItem11 = (Layout2) obj;
                Layout2 newItem11 = (Layout2) obj2;
                return Intrinsics.areEqual(oldItem11.id, newItem11.id);
            case 11:
                Enum oldItem12 = (Enum) obj;
                Enum newItem12 = (Enum) obj2;
                return Intrinsics.areEqual(oldItem12.name(), newItem12.name());
            case 12:
                TraceListItem oldItem13 = (TraceListItem) obj;
                TraceListItem newItem13 = (TraceListItem) obj2;
                // Same precedence as in a, but holders need only equal item.id, so an item whose
                // other fields changed still matches; two EditableItemData entries always match.
                return (oldItem13 instanceof TraceItemHolder) && (newItem13 instanceof TraceItemHolder) && Intrinsics.areEqual(((TraceItemHolder) oldItem13).item.id, ((TraceItemHolder) newItem13).item.id) || ((oldItem13 instanceof EditableItemData) && (newItem13 instanceof EditableItemData));
            case 13:
                XrefEntry oldItem14 = (XrefEntry) obj;
                XrefEntry newItem14 = (XrefEntry) obj2;
                return oldItem14.id == newItem14.id;
            case 14:
                BaseCommand oldItem15 = (BaseCommand) obj;
                BaseCommand newItem15 = (BaseCommand) obj2;
                return Intrinsics.areEqual(oldItem15.getFullName(), newItem15.getFullName());
            case 15:
                ColorSettingCommand oldItem16 = (ColorSettingCommand) obj;
                ColorSettingCommand newItem16 = (ColorSettingCommand) obj2;
                // The upcast changes only the static type; toRequest still dispatches on the
                // runtime class, and the two request objects are compared with equals.
                BaseCommand oldItem17 = oldItem16;
                return oldItem17.toRequest().equals(newItem16.toRequest());
            case 16:
                CloudStorageItem oldItem18 = (CloudStorageItem) obj;
                CloudStorageItem newItem18 = (CloudStorageItem) obj2;
                // Kind 16 returns false for any pair here, while a compares uids for the same
                // kind; the default branch below also returns false for any pair.
                return false;
            case 17:
                ExtendedCloudItem oldItem19 = (ExtendedCloudItem) obj;
                ExtendedCloudItem newItem19 = (ExtendedCloudItem) obj2;
                // Compares the uid of the wrapped cloudStorageItem, so a null cloudStorageItem on
                // either side throws NullPointerException.
                return oldItem19.cloudStorageItem.getUid() == newItem19.cloudStorageItem.getUid();
            case 18:
                return ((String) obj).equals((String) obj2);
            default:
                OfflineState oldItem20 = (OfflineState) obj;
                OfflineState newItem20 = (OfflineState) obj2;
                return false;
        }
    }
}
