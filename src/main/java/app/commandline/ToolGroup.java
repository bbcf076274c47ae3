/*
 * Base for toolbar tool groups that works out which commands a group offers for a given FileEntry.
 * filterTools picks a starting list by the concrete subclass. It then drops commands in two
 * passes, by edit mode, writability, zoom, sharing and paper connection. getTools runs it for this
 * group and can append the palette and model groups' results.
 */
package app.commandline;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.cloud2.Feature;
import app.cloud2.DirectEditMode;
import app.cloud2.FileEntry;
import app.cloud2.FileType;
import app.cloud2.ResolveUiState;

import app.cad.command.BaseCommand;
import app.cad.command.BlockCommand;
import app.cad.command.SketchCommand;

import collect.CollectionFactory;
import collections.CollectionJoiner;
import collections.FontConstants;
import kotlin.jvm.internal.Intrinsics;
import views.ViewBindings;

public abstract class ToolGroup extends BaseCommand {
    public ToolGroup() {
        super("", 126, null, null);
    }

    public List getTools(FileEntry fileEntry, boolean allowZoom, boolean includeExtraGroups, boolean addAlternateTool, boolean addEraseTool) {
        Intrinsics.checkNotNullParameter(fileEntry, "drawingEditMode");
        List filterTools = filterTools(fileEntry, allowZoom, addAlternateTool, addEraseTool);
        if (includeExtraGroups) {
            // addAlternateTool and addEraseTool apply only to this group; the appended palette and
            // model lists are filtered with zoom allowed and without either extra tool.
            filterTools = CollectionJoiner.concat(filterTools, CollectionJoiner.concat(PaletteToolGroup.INSTANCE.filterTools(fileEntry, true, false, false), ModelToolGroup.INSTANCE.filterTools(fileEntry, true, false, false)));
        }
        return CollectionJoiner.copyOf(filterTools);
    }


    public final ArrayList filterTools(FileEntry fileEntry, boolean allowZoom, boolean addAlternateTool, boolean addEraseTool) {
        Intrinsics.checkNotNullParameter(fileEntry, "canvasMode");
        List concat;
        boolean writable = fileEntry.writable;
        // In direct edit mode, the measure group builds its own list instead of using
        // CommandLabels.measureCommands.
        if (this instanceof MeasureToolGroup) {
            if (fileEntry instanceof DirectEditMode) {
                ArrayList arrayListOf = CollectionFactory.arrayListOf(new BaseCommand[]{SingleFingerPanTool.INSTANCE});
                // Erase wins when both flags are set; the alternate edit tool is added only when
                // erase is not.
                if (addEraseTool) {
                    arrayListOf.add(EraseTool.INSTANCE);
                } else if (addAlternateTool) {
                    arrayListOf.add(AlternateEditTool.INSTANCE);
                }
                arrayListOf.addAll((Collection) CollectionFactory.listOf(new BaseCommand[]{LeadingTool.INSTANCE, DrawToolGroup.INSTANCE, AnnotateToolGroup.INSTANCE, TrimTool.INSTANCE, TrailingTool.INSTANCE}));
                if (writable) {
                    // Inserting at index 1 puts the sketch command right after the pan tool. A
                    // writable entry with addAlternateTool gives pan, SKETCH, alternate edit,
                    // leading, draw, annotate, trim, trailing.
                    arrayListOf.add(1, SketchCommand.SKETCH);
                }
                concat = CollectionJoiner.toMutable(arrayListOf);
            } else {
                // Free files use the measure commands alone; other files get the pan tool in
                // front.
                concat = fileEntry.isFree() ? CommandLabels.measureCommands : CollectionJoiner.concat((Collection) ViewBindings.singleton(SingleFingerPanTool.INSTANCE), (Iterable) CommandLabels.measureCommands);
            }
        } else {
            // Each group subclass maps to one CommandLabels list. For the layout group, erase
            // again takes precedence over the alternate tool, and an unmatched subclass gets
            // FontConstants.EMPTY.
            concat = this instanceof DrawToolGroup ? CommandLabels.drawCommands : this instanceof AnnotateToolGroup ? CommandLabels.annotateCommands : this instanceof AttachToolGroup ? CommandLabels.attachImageCommands : this instanceof ImageSourceToolGroup ? CommandLabels.imageSourceCommands : this instanceof LayoutToolGroup ? addEraseTool ? CollectionJoiner.plus((Collection) CommandLabels.editCommands, EraseTool.INSTANCE) : addAlternateTool ? CollectionJoiner.plus((Collection) CommandLabels.editCommands, AlternateEditTool.INSTANCE) : CommandLabels.editCommands : this instanceof PaletteToolGroup ? CommandLabels.paletteCommands : this instanceof ModelToolGroup ? CommandLabels.historyCommands : this instanceof ViewportToolGroup ? CommandLabels.plotCommands : FontConstants.EMPTY;
        }
        Iterable<BaseCommand> commands = (Iterable<BaseCommand>) concat;

        ArrayList arrayList = new ArrayList();
        // Worked case for the first check: outside direct edit mode, SelectTool, whose isEnabled
        // is true, is skipped, while ArcTool, whose inherited isEnabled is false, is kept.
        for (BaseCommand baseCommand : commands) {
            // Tools limited to direct editing are dropped, except the pan tool while resolving a non-free file
            if (!(fileEntry instanceof DirectEditMode) && baseCommand.isEnabled() && (!(fileEntry instanceof ResolveUiState) || ((ResolveUiState) fileEntry).reason == FileType.FREE || !baseCommand.equals(SingleFingerPanTool.INSTANCE))) {
                continue;
            }
            // Writable entries lose block commands and the attach group.
            if (writable) {
                List list = CommandLabels.measureCommands;
                Intrinsics.checkNotNullParameter(baseCommand, "<this>");
                if ((baseCommand instanceof BlockCommand) || (baseCommand instanceof AttachToolGroup)) {
                    continue;
                }
            }
            baseCommand.getClass();
            // Zoom tools need allowZoom, and shared entries lose the attach group.
            if ((baseCommand instanceof ZoomTool && !allowZoom) || (fileEntry.shared && baseCommand instanceof AttachToolGroup)) {
                continue;
            }
            arrayList.add(baseCommand);
        }

        Iterable<BaseCommand> commands2 = (Iterable<BaseCommand>) CollectionJoiner.copyOf(arrayList);
        ArrayList arrayList2 = new ArrayList();
        for (BaseCommand baseCommand2 : commands2) {
            boolean visible;
            // The image-source group and every command in CommandLabels.imageSourceCommands are
            // kept only when the entry's items include Feature.CONNECTED_PAPER; all other commands
            // pass.
            if (!(baseCommand2 instanceof ImageSourceToolGroup) && !CollectionJoiner.containsItem((Iterable) CommandLabels.imageSourceCommands, (Object) baseCommand2)) {
                visible = true;
            } else {
                Feature connectionState = Feature.CONNECTED_PAPER;
                visible = fileEntry.items.contains(connectionState);
            }
            if (visible) {
                arrayList2.add(baseCommand2);
            }
        }
        return arrayList2;
    }
}
